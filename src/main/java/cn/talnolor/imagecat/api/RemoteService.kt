/*
 * Declares the backend HTTP API for Retrofit and builds one shared client for it. Every endpoint
 * is a suspend function that returns a FastJson-decoded ResultRep, except download, apkInstall and
 * apkActive, which return the raw ResponseBody. getInstance creates the instance lazily and then
 * reuses it. create chains RequestParamInterceptor (default query parameters), then
 * UserLocalInterceptor (login signing), then the network-level CacheInterceptor, and adds an
 * optional disk cache. A Cache-Control header on a request is copied onto its response, so the
 * disk cache can serve the response later.
 */
package cn.talnolor.imagecat.api

import android.content.Context
import cn.talnolor.imagecat.api.interceptor.RequestParamInterceptor
import cn.talnolor.imagecat.api.interceptor.UserLocalInterceptor
import cn.talnolor.imagecat.ext.ResultRep
import cn.talnolor.imagecat.utils.availableCachePath
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.fastjson.FastJsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RemoteService {

    /**
     * max-age=300 lets a cached category list be reused for 300 seconds; CacheInterceptor copies
     * this value onto the response.
     */
    @GET("/template/cates.htm")
    @Headers("Cache-Control: private max-age=300")
    suspend fun cutCates(@Query("bizType") bizType: Int): ResultRep

    @GET("/template/cateImgs.htm")
    @Headers("Cache-Control:  private max-age=300")
    suspend fun cutCateItems(@Query("cate") cate: Int): ResultRep

    
    /**
     * The caller builds the MultipartBody.Part, which holds the form field name and the image
     * bytes.
     */
    @Multipart
    @POST("/imgPro/cop.htm")
    suspend fun imageEnhance(@Part imgFile: MultipartBody.Part): ResultRep

    
    @Multipart
    @POST("/imgPro/humanSeg.htm")
    suspend fun humanSeg(@Part imgFile: MultipartBody.Part): ResultRep

    
    @Multipart
    @POST("/imgPro/humanAnime.htm")
    suspend fun humanAnime(@Part imgFile: MultipartBody.Part): ResultRep

    
    /**
     * The gender choice travels as a URL query parameter while the image goes in the multipart
     * body.
     */
    @Multipart
    @POST("/imgPro/genderChange.htm")
    suspend fun genderAnime(
        @Query("gender") gender: String,
        @Part imgFile: MultipartBody.Part
    ): ResultRep

    
    @Multipart
    @POST("/imgPro/oldYound.htm")
    suspend fun oldYoung(
        @Query("type") type: String,
        @Part imgFile: MultipartBody.Part
    ): ResultRep

    
    @Multipart
    @POST("/imgPro/commonSeg.htm")
    suspend fun objectSeg(@Part imgFile: MultipartBody.Part): ResultRep

    
    /**
     * The caller gives c explicitly, so RequestParamInterceptor keeps this value and does not
     * replace it with "official".
     */
    @GET("/mobile/update.htm")
    suspend fun checkAppVersion(@Query("c") channel: String): ResultRep

    /**
     * This path and the smsLogin path are the LOGIN_URLS in UserLocalInterceptor, so their
     * responses are parsed there and the login is stored.
     */
    @GET("/user/mphoneYjdl.htm")
    suspend fun keyLogin(@Query("token") token: String): ResultRep

    @GET("/user/mcodelogin.htm")
    suspend fun smsLogin(
        @Query("phone") phone: String,
        @Query("mobileCode") mobileCode: String
    ): ResultRep

    @GET("/notice/munreadCount.htm")
    suspend fun unreadMsgCount(): ResultRep

    @GET("/notice/muserList.htm")
    suspend fun userMsgList(@Query("pagenum") pageNo: Int, @Query("pagesize") pageSize: Int): ResultRep

    @GET("/user/mlu.htm")
    suspend fun userInfo(): ResultRep

    @GET("/user/mzhuxiao.htm")
    suspend fun logoff(): ResultRep

    @GET("/user/mlogout.htm")
    suspend fun logout(): ResultRep

    /**
     * The query names eop, vct and mpv carry the phone number, vct and the verification code.
     */
    @GET("/vcc/nsc.htm")
    suspend fun sendSms(
        @Query("eop") phone: String,
        @Query("vct") vct: String,
        @Query("mpv") verifyCode: String
    ): ResultRep


    @GET("/pay/createOrder.htm")
    suspend fun payGood(@Query("itemId") goodId: Int, @Query("pct") payChannel: String): ResultRep


    @GET("/pay/items.htm")
    suspend fun vipGoods(): ResultRep

    @GET("/user/addAdvise.htm")
    suspend fun feedback(@Query("content") content: String, @Query("contact") contact: String): ResultRep

    
    @GET("/imgPro/getTaskResult.htm")
    suspend fun queryTransTask(@Query("id") taskId: Long): ResultRep

    
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody

    /**
     * The path already carries d=android. Because u, c and os are supplied here,
     * RequestParamInterceptor leaves them alone when they are non-empty, and /ma.gif skips login
     * signing.
     */
    @GET("/ma.gif?d=android")
    suspend fun apkInstall(
        @Query("u") installId: String,
        @Query("ur") userId: String,
        @Query("c") channel: String,
        @Query("v") versionName: String,
        @Query("os") os: String,
        @Query("ov") osVersion: String,
        @Query("t") timestamp: Long,
    ): ResponseBody

    @GET("/ml.gif?d=android")
    suspend fun apkActive(
        @Query("u") installId: String,
        @Query("ur") userId: String,
        @Query("c") channel: String,
        @Query("v") versionName: String,
        @Query("os") os: String,
        @Query("ov") osVersion: String,
        @Query("t") timestamp: Long
    ): ResponseBody

    /**
     * BASE_URL is read once, when the companion object is initialised, so changing the property
     * after that has no effect.
     */
    companion object {
        /**
         * The system property imagecat.baseUrl points the app at another server, such as the
         * stand-in server of stubs/.
         */
        private val BASE_URL = System.getProperty("imagecat.baseUrl") ?: "https://api.service.example"

        @Volatile
        private var remoteService: RemoteService? = null


        /**
         * Double-checked locking: the second null check inside synchronized stops two racing
         * callers from each creating a client.
         */
        fun getInstance(context: Context): RemoteService {
            remoteService ?: synchronized(this) {
                remoteService ?: create(context).also { remoteService = it }
            }
            return remoteService!!
        }


        /**
         * Builds a new client each time it is called; only getInstance shares the result.
         * Application interceptors run in the order added, before the cache; the network
         * interceptor sees only responses that come from the network.
         */
        fun create(context: Context): RemoteService {
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
                .addInterceptor(RequestParamInterceptor())
                .addInterceptor(UserLocalInterceptor())
                .addNetworkInterceptor(CacheInterceptor())
                .connectTimeout(1000 * 60, TimeUnit.MILLISECONDS)
                .readTimeout(1000 * 60, TimeUnit.MILLISECONDS)
                .writeTimeout(1000 * 60, TimeUnit.MILLISECONDS)
            val cachePath = availableCachePath(context)
            // With no usable cache directory the client runs without a disk cache, and FORCE_CACHE
            // requests cannot be answered from disk.
            if (cachePath != null) {
                val httpCacheDirectory = File(cachePath, "HttpCache")
                // 30L * 1024 * 1024 = 31,457,280 bytes; the L suffix makes the product a Long.
                val cache = Cache(httpCacheDirectory, 30L * 1024 * 1024)
                builder.cache(cache)
            }
            val retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(builder.build())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build()
            return retrofit.create(RemoteService::class.java)
        }
    }

    class CacheInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val response = chain.proceed(request)
            val settings = request.cacheControl.toString()
            // A request with no Cache-Control yields an empty string, and the response passes
            // through unchanged.
            return if (settings.isNotEmpty()) {
                response.newBuilder()
                    .header("Cache-Control", settings)
                    .removeHeader("Pragma")
                    .build()
            } else {
                response
            }
        }
    }
}
