/*
 * Wraps the remote image-transform calls as suspending functions that return a Result instead of
 * throwing. Each upload method rejects an empty byte array, wraps the bytes as a JPEG multipart
 * part, calls the matching RemoteService endpoint and maps the response: isSucc() gives Success
 * with the response string, otherwise ErrorMsg with the server message. Exceptions become
 * Result.Error. queryTransTask returns the response JSON, and urlToBitmap downloads and decodes an
 * image.
 */
package cn.talnolor.imagecat.repo

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import cn.talnolor.imagecat.api.RemoteService
import cn.talnolor.imagecat.ext.Result
import cn.talnolor.imagecat.ext.ResultRep

import com.alibaba.fastjson.JSONObject

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One shared instance is injected wherever the repo is needed, so it keeps no per-call state.
 */
@Singleton
class ImageTransRepo @Inject constructor(
    private val remoteService: RemoteService,
) {

    suspend fun transCartoon(imageBytes: ByteArray): Result<String> {

        // An empty array returns ErrorMsg without any network call.
        if (imageBytes.isEmpty()){
            return Result.ErrorMsg("no files found")
        }

        return try {
            // The body is always labelled image/jpeg, whatever format the bytes actually hold.
            val requestBody: RequestBody = imageBytes.toRequestBody("image/jpeg".toMediaType())
            // Both the form field name and the file name are "imgfile".
            val part = MultipartBody.Part.createFormData("imgfile", "imgfile", requestBody)
            val rep: ResultRep = remoteService.humanAnime(part)
            // On success only rstring is read, while queryTransTask reads rjson instead.
            if (rep.isSucc()){
                Result.Success(rep.rstring)
            }else{
                Result.ErrorMsg(rep.message)
            }
        }catch (e: Exception){
            // Any exception thrown while building the request or during the call ends here as
            // Result.Error.
            Result.Error(e)
        }
    }

    /**
     * The gender string is passed to the endpoint unchanged, with no check on its value.
     */
    suspend fun transGender(gender: String, imageBytes: ByteArray): Result<String>{
        if (imageBytes.isEmpty()){
            return Result.ErrorMsg("no files found")
        }

        return try {
            val requestBody: RequestBody = imageBytes.toRequestBody("image/jpeg".toMediaType())
            val part = MultipartBody.Part.createFormData("imgfile", "imgfile", requestBody)
            val rep: ResultRep = remoteService.genderAnime(gender, part)
            if (rep.isSucc()){
                Result.Success(rep.rstring)
            }else{
                Result.ErrorMsg(rep.message)
            }
        }catch (e: Exception){
            Result.Error(e)
        }
    }

    /**
     * 查询图片变换任务
     */
    suspend fun queryTransTask(taskId: Long): Result<JSONObject> {
        // taskId has no range check, so any Long is sent as given.
        return try {
            val rep: ResultRep = remoteService.queryTransTask(taskId)
            if (rep.isSucc()){
                Result.Success(rep.rjson)
            }else{
                Result.ErrorMsg(rep.message)
            }
        }catch (e: Exception){
            Result.Error(e)
        }
    }

    /**
     * 图片变清晰
     */
    suspend fun imageEnhance(imageBytes: ByteArray): Result<String> {
        if (imageBytes.isEmpty()){
            return Result.ErrorMsg("no files found")
        }

        return try {
            val requestBody: RequestBody = imageBytes.toRequestBody("image/jpeg".toMediaType())
            val part = MultipartBody.Part.createFormData("imgfile", "imgfile", requestBody)
            val rep: ResultRep = remoteService.imageEnhance(part)
            if (rep.isSucc()){
                Result.Success(rep.rstring)
            }else{
                Result.ErrorMsg(rep.message)
            }
        }catch (e: Exception){
            Result.Error(e)
        }
    }

    /**
     * The type string is forwarded as is, and the rest follows transCartoon step for step.
     */
    suspend fun oldYoung(type: String, imageBytes: ByteArray):  Result<String> {
        if (imageBytes.isEmpty()){
            return Result.ErrorMsg("no files found")
        }

        return try {
            val requestBody: RequestBody = imageBytes.toRequestBody("image/jpeg".toMediaType())
            val part = MultipartBody.Part.createFormData("imgfile", "imgfile", requestBody)
            val rep: ResultRep = remoteService.oldYoung(type, part)
            if (rep.isSucc()){
                Result.Success(rep.rstring)
            }else{
                Result.ErrorMsg(rep.message)
            }
        }catch (e: Exception){
            Result.Error(e)
        }
    }

    suspend fun urlToBitmap(url: String): Result<Bitmap> {
        return try {
            // bytes() reads the whole response body into memory before decoding.
            val bytes = remoteService.download(url)
                .bytes()
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            Result.Success(bitmap)
        }catch (e: Exception){
            Result.Error(e)
        }
    }
}
