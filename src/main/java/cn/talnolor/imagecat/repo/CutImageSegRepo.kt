/*
 * Exposes remote image calls as suspend functions that run on the IO dispatcher and turn each
 * outcome into a Result. Two of them upload a JPEG byte array as a multipart part for segmentation
 * and return the server's string. The third downloads a URL and decodes the bytes into a Bitmap. A
 * response whose isSucc is false becomes ErrorMsg with its message, and a thrown Exception becomes
 * Error instead of propagating.
 */
package cn.talnolor.imagecat.repo

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import cn.talnolor.imagecat.api.RemoteService
import cn.talnolor.imagecat.ext.Result

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@Singleton
class CutImageSegRepo @Inject constructor(
    private val remoteService: RemoteService
) {

    /**
     * 分割人体
     */
    suspend fun imageHumanSeg(imageBytes: ByteArray): Result<String> = withContext(Dispatchers.IO) {
        try {
            // An empty array returns ErrorMsg at once, without any network call.
            if (imageBytes.isNotEmpty()) {
                val filebody = imageBytes.toRequestBody("image/jpeg".toMediaType())
                val fileName = "imgfile"
                // The form field name and the filename are both "imgfile", and the part is
                // labelled image/jpeg whatever the bytes actually hold.
                val fileToUpload = MultipartBody.Part.createFormData(fileName, fileName, filebody)
                val re = remoteService.humanSeg(fileToUpload)
                if (re.isSucc) {
                    Result.Success(re.rstring)
                } else {
                    Result.ErrorMsg(re.message)
                }
            } else {
                Result.ErrorMsg("no files found")
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * 分割通用物体
     */
    suspend fun imageObjectSeg(imageBytes: ByteArray): Result<String> = withContext(Dispatchers.IO) {
        try {
            if (imageBytes.isNotEmpty()) {
                val filebody = imageBytes.toRequestBody("image/jpeg".toMediaType())
                val fileName = "imgfile"
                val fileToUpload = MultipartBody.Part.createFormData(fileName, fileName, filebody)
                // This is built the same way as imageHumanSeg and differs only in the endpoint
                // called.
                val re = remoteService.objectSeg(fileToUpload)
                if (re.isSucc) {
                    Result.Success(re.rstring)
                } else {
                    Result.ErrorMsg(re.message)
                }
            } else {
                Result.ErrorMsg("no files found")
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    suspend fun urlToBitmap(url: String): Result<Bitmap> = withContext(Dispatchers.IO) {
        try {
            val response = remoteService.download(url)
            // The whole response body is read into memory before decoding, with no empty check as
            // in the upload methods.
            val image = response.bytes()
            val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
            Result.Success(bitmap)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
