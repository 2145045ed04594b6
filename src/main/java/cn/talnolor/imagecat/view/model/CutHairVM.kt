/*
 * Wraps the template repository's category and item lookups as cold flows, each emitting one
 * value: the exception, the error message or the data. Because the element type is Any, collectors
 * must check the emitted type to tell failure from success.
 */
package cn.talnolor.imagecat.view.model

import androidx.lifecycle.ViewModel
import cn.talnolor.imagecat.ext.Result
import cn.talnolor.imagecat.repo.TemplateRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@HiltViewModel
class CutHairVM @Inject constructor(
    private val templateRepo: TemplateRepo
) : ViewModel() {

    fun getCutCates(): Flow<Any> {
        return flow {
            // Categories are always requested with the fixed argument 2.
            when (val result = templateRepo.getCates(2)) {
                is Result.Error -> emit(result.exception)
                is Result.ErrorMsg -> emit(result.msg)
                is Result.Success -> emit(result.data)
            }
        }
    }

    fun getCutItems(cate: Int): Flow<Any> {
        return flow {
            when (val result = templateRepo.getItems(cate)) {
                is Result.Error -> emit(result.exception)
                is Result.ErrorMsg -> emit(result.msg)
                is Result.Success -> emit(result.data)
            }
        }
    }
}
