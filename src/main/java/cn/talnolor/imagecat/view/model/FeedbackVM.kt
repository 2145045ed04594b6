/*
 * Sends feedback when the flow is collected, emitting true on success, false on an exception, or
 * the returned message text on an error message.
 */
package cn.talnolor.imagecat.view.model

import androidx.lifecycle.ViewModel

import cn.talnolor.imagecat.ext.Result
import cn.talnolor.imagecat.repo.FeedBackRepo

import javax.inject.Inject

import kotlinx.coroutines.flow.flow

class FeedbackVM @Inject constructor(private val repo: FeedBackRepo) : ViewModel() {
    fun feedback(content: String, contact: String) = flow<Any> {
        val result = repo.feedback(content, contact)
        when (result) {
            is Result.Error -> emit(false)
            is Result.ErrorMsg -> emit(result.msg)
            is Result.Success<*> -> emit(true)
        }
    }
}
