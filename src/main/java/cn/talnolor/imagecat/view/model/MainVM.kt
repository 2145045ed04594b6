/*
 * Turns repository results for cutout categories and items into single-value flows. Each flow
 * makes one repository call and emits exactly one value: the exception, the error message or the
 * data. Collectors therefore receive Any and must check the type themselves.
 */
package cn.talnolor.imagecat.view.model

import androidx.lifecycle.ViewModel
import cn.talnolor.imagecat.ext.Result
import cn.talnolor.imagecat.repo.TemplateRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class MainVM @Inject constructor(private val mainRepo: TemplateRepo) : ViewModel() {

    //获取抠图分类
    fun getCutCates() = flow {
        // The category request is made with the fixed argument 1.
        val remoteCates = mainRepo.getCates(1)
        when (remoteCates) {
            is Result.Error -> emit(remoteCates.exception)
            is Result.ErrorMsg -> emit(remoteCates.msg)
            is Result.Success -> emit(remoteCates.data)
        }
    }

    //获取分类下的抠图列表
    fun getCutItems(cate: Int) = flow {
        val remoteItems = mainRepo.getItems(cate)
        when (remoteItems) {
            is Result.Error -> emit(remoteItems.exception)
            is Result.ErrorMsg -> emit(remoteItems.msg)
            is Result.Success -> emit(remoteItems.data)
        }
    }
}
