/*
 * Exposes cold flows of Any that run repository calls only when collected, each emitting the
 * success data, the exception or the error message, so the collector must tell them apart by type.
 * Cutting compresses the bitmap, sends it to segmentation and, on success, reads the data as a URL
 * whose downloaded bitmap is emitted into the same flow. Category and item lookups emit the
 * template repository result directly.
 */
package cn.talnolor.imagecat.view.model

import android.graphics.Bitmap

import androidx.lifecycle.ViewModel

import cn.talnolor.imagecat.ext.Result
import cn.talnolor.imagecat.repo.CutImageSegRepo
import cn.talnolor.imagecat.repo.TemplateRepo
import cn.talnolor.imagecat.utils.CutType
import cn.talnolor.imagecat.utils.lubanBitmapCompress

import javax.inject.Inject

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class CutImageSegVM @Inject constructor(private val cutImageSegRepo: CutImageSegRepo,private val templateRepo: TemplateRepo) : ViewModel() {

    fun cutImage(cutType: Int,bitmap: Bitmap) = flow<Any> {
        val bs = bitmap.lubanBitmapCompress()
        // Every cutType other than CutType.TYPE_HUMAN takes the object segmentation path.
        val result = if (cutType != CutType.TYPE_HUMAN) cutImageSegRepo.imageObjectSeg(bs) else cutImageSegRepo.imageHumanSeg(
            bs
        )
        when (result) {
            is Result.Error -> emit(result.exception)
            is Result.ErrorMsg -> emit(result.msg)
            is Result.Success<*> -> downloadImage(result.data as String,this)
        }
    }
    /**
     * Emits through the caller's collector rather than its own flow, so the download result
     * reaches whoever collects cutImage; it must be called from inside that flow's block.
     */
    private suspend fun downloadImage(url: String,flowCollector: FlowCollector<Any>) {
        val result = cutImageSegRepo.urlToBitmap(url)
        when (result) {
            is Result.Error -> flowCollector.emit(result.exception)
            is Result.ErrorMsg -> flowCollector.emit(result.msg)
            is Result.Success<*> -> flowCollector.emit(result.data)
        }
    }

    fun getCutCates() = flow<Any> {
        val result = templateRepo.getCates(1)
        when (result) {
            is Result.Error -> emit(result.exception)
            is Result.ErrorMsg -> emit(result.msg)
            is Result.Success<*> -> emit(result.data)
        }
    }

    fun getCutItems(cate:Int) = flow<Any> {
        val result = templateRepo.getItems(cate)
        when (result) {
            is Result.Error -> emit(result.exception)
            is Result.ErrorMsg -> emit(result.msg)
            is Result.Success<*> -> emit(result.data)
        }
    }
}
