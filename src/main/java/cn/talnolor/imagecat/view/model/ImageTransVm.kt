/*
 * Turns the repository's image transformations into cold flows that emit a single value typed as
 * Any: either the resulting bitmap data, or an error as an exception or a message string. Each
 * public method compresses the input bitmap with lubanBitmapCompress and sends the bytes to the
 * repository. It then either downloads the URL it gets back, or polls a task id until the task
 * ends and downloads the task's result URL. Work runs on Dispatchers.IO and starts only when the
 * flow is collected, so collecting the same flow twice repeats the whole request. Collectors must
 * check the type of the emitted value to tell success from failure.
 */
package cn.talnolor.imagecat.view.model

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import cn.talnolor.imagecat.ext.Result
import cn.talnolor.imagecat.repo.ImageTransRepo
import cn.talnolor.imagecat.utils.ImageTransStatus
import cn.talnolor.imagecat.utils.lubanBitmapCompress
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The injected repository is the only state, so separate calls share nothing.
 */
class ImageTransVm @Inject constructor(private val imageTransRepo: ImageTransRepo) : ViewModel() {

    fun cartoonTransform(bitmap: Bitmap): Flow<Any> {
        return flow {
            val imageBytes = lubanBitmapCompress(bitmap)
            when (val result = imageTransRepo.transCartoon(imageBytes)) {
                is Result.Error -> emit(result.exception)
                is Result.ErrorMsg -> emit(result.msg)
                is Result.Success -> {
                    // A success body holding JSON with an "id" is treated as an async task to
                    // poll. Any other body makes parsing throw, and the body is then used directly
                    // as the image URL. Errors while polling are not caught here.
                    try {
                        // With fastjson, getLongValue gives 0 when "id" is absent, so a JSON body
                        // without an id is still polled as task 0.
                        val taskId = JSONObject.parseObject(result.data).getLongValue("id")
                        loopResult(taskId, this)
                    } catch (e: JSONException) {
                        downloadImage(result.data, this)
                    }
                }
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Follows the same path as cartoonTransform; type is handed to the repository unchanged.
     */
    fun genderTransform(type: String, bitmap: Bitmap): Flow<Any> {
        return flow {
            val imageBytes = lubanBitmapCompress(bitmap)
            when (val result = imageTransRepo.transGender(type, imageBytes)) {
                is Result.Error -> emit(result.exception)
                is Result.ErrorMsg -> emit(result.msg)
                is Result.Success -> {
                    try {
                        val taskId = JSONObject.parseObject(result.data).getLongValue("id")
                        loopResult(taskId, this)
                    } catch (e: JSONException) {
                        downloadImage(result.data, this)
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Here, and in oldYoung, a success body is always taken as the image URL, with no task
     * polling.
     */
    fun imageEnhance(bitmap: Bitmap): Flow<Any> {
        return flow {
            val imageBytes = lubanBitmapCompress(bitmap)
            when (val result = imageTransRepo.imageEnhance(imageBytes)) {
                is Result.Error -> emit(result.exception)
                is Result.ErrorMsg -> emit(result.msg)
                is Result.Success -> downloadImage(result.data, this)
            }
        }.flowOn(Dispatchers.IO)
    }

    fun oldYoung(type: String, bitmap: Bitmap): Flow<Any> {
        return flow {
            val imageBytes = lubanBitmapCompress(bitmap)
            when (val result = imageTransRepo.oldYoung(type, imageBytes)) {
                is Result.Error -> emit(result.exception)
                is Result.ErrorMsg -> emit(result.msg)
                is Result.Success -> downloadImage(result.data, this)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 循环查询变换结果
     */
    private suspend fun loopResult(taskId: Long, emitor: FlowCollector<Any>) {
        // There is no attempt limit. The loop ends only on a query error, a success status or a
        // failure status. For example, a task that completes on the fourth query waits 3 × 1500 ms
        // = 4.5 s in total.
        while (true) {
            when (val result = imageTransRepo.queryTransTask(taskId)) {
                is Result.Error -> {
                    emitor.emit(result.exception)
                    return
                }
                is Result.ErrorMsg -> {
                    emitor.emit(result.msg)
                    return
                }
                is Result.Success -> {
                    val json = result.data
                    // A status that neither isTransOk nor isTransFail accepts counts as still
                    // running and is queried again.
                    val transResult = json.getIntValue("status")
                    if (ImageTransStatus.isTransOk(transResult)) {
                        val imageUrl = json.getString("result1Url")
                        downloadImage(imageUrl, emitor)
                        break
                    } else {
                        if (!ImageTransStatus.isTransFail(transResult)) {
                            // Cancelling the collector stops the polling at this suspension point.
                            delay(1500)
                        } else {
                            emitor.emit(RuntimeException("image trans failed"))
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * 下载图片
     */
    private suspend fun downloadImage(url: String, flowCollector: FlowCollector<Any>) {
        // Each call emits exactly one value, so the calling flow ends after this.
        when (val result = imageTransRepo.urlToBitmap(url)) {
            is Result.Error -> flowCollector.emit(result.exception)
            is Result.ErrorMsg -> flowCollector.emit(result.msg)
            is Result.Success -> flowCollector.emit(result.data)
        }
    }
}
