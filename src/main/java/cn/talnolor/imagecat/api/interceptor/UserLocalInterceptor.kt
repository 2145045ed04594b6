/*
 * Signs outgoing requests with the stored login and stores a new login taken from login responses.
 * Login paths and the NO_HANDLER_URLS paths pass through unsigned. Any other path gets sessionid,
 * t and vt added when a complete LoginStore exists; if not, it is sent unchanged. Responses to the
 * two login paths go through loginAfterHander, which parses the body, writes a LoginStore when s
 * equals 1, and rebuilds the response with a marker header so the body can still be read
 * downstream.
 */
package cn.talnolor.imagecat.api.interceptor

import android.text.TextUtils
import cn.talnolor.imagecat.entity.LoginStore
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.utils.md5Encode
import com.alibaba.fastjson.JSONObject
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class UserLocalInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Fourteen digits, year down to second, in the device's time zone; the same value goes
        // into t and into the vt hash so both agree.
        val formatTimestamp = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        var newRequest: Request
        var response: Response? = null
        val request = chain.request()
        val httpUrl = request.url
        val encodedPath = httpUrl.encodedPath

        //处理登录
        if (LOGIN_URLS.contains(encodedPath) || NO_HANDLER_URLS.contains(encodedPath)) {
            newRequest = request
        } else {
            val loginStore = UserStore.getInstance().readLoginStore()
            // With no stored login, or one missing a part, the request goes out unsigned, and its
            // response is not inspected.
            if (loginStore != null) {
                val requestBuilder = request.newBuilder()
                val newBuilder = request.url.newBuilder()
                // A stored login that lacks any of its three parts also sends the request
                // unsigned.
                if (loginStore.sessionId.isNullOrEmpty() || loginStore.userId.isNullOrEmpty() || loginStore.token.isNullOrEmpty()) {
                    return chain.proceed(request)
                }
                //vt  MD5(sessionid+userid+token+当前时间)
                newBuilder.addEncodedQueryParameter("sessionid", loginStore.sessionId)
                newBuilder.addEncodedQueryParameter("t", formatTimestamp)
                // vt is the MD5 of sessionId, userId, token and the timestamp joined with no
                // separators.
                newBuilder.addEncodedQueryParameter(
                    "vt",
                    md5Encode(
                        loginStore.sessionId + loginStore.userId + loginStore.token + formatTimestamp
                    )
                )
                newRequest = requestBuilder.url(newBuilder.build()).build()
            } else {
               return chain.proceed(request)
            }
        }
        //登录成功后需要拦截下登录接口响应报文，然后缓存下来。
        response = chain.proceed(newRequest)
        // Tests the original request's path, so only the two login endpoints have their response
        // parsed.
        return if (LOGIN_URLS.contains(encodedPath)) {
            loginAfterHander(request, response)
        } else {
            response
        }
    }

    /**
     * A response body can be read only once, so the string read here is rebuilt into a new body
     * with the same media type.
     */
    private fun loginAfterHander(request: Request, response: Response): Response {
        val mediaType = response.body!!.contentType()
        var jsonString = ""
        try {
            // Non-2xx login responses are returned untouched, with no stored login and no marker
            // header.
            if (!response.isSuccessful) {
                return response
            }
            jsonString = response.body!!.string()
            if (!TextUtils.isEmpty(jsonString)) {
                val userResponse = JSONObject.parseObject(jsonString)
                if (userResponse != null) {
                    // s equal to 1 means success; the r object must hold sessionId, userId and
                    // token, and if r is missing the exception path below runs.
                    if (userResponse.getIntValue("s") == 1) { //login suc
                        val loginUser = userResponse.getJSONObject("r")
                        val sessionId = loginUser.getString("sessionId")
                        val userId = loginUser.getString("userId")
                        val token = loginUser.getString("token")
                        val storeUser = LoginStore(sessionId, userId, token)
                        UserStore.getInstance().writeLoginStore(storeUser)
                    }
                }
            }
            // The marker header appears only after the body was read and parsed without an
            // exception, even when s was not 1.
            return response.newBuilder()
                .addHeader(RESP_HEAD_GET_USER_INFO, "1")
                .body(jsonString.toResponseBody(mediaType))
                .build()
        } catch (e: Exception) {
            // Returns a rebuilt body without the marker header; jsonString is still empty if
            // reading the body itself failed.
            return response.newBuilder()
                .body(jsonString.toResponseBody(mediaType))
                .build()
        }
    }

    companion object {
        private const val LOGIN_SMS_CODE_URL_PATH = "/user/mcodelogin.htm"
        private const val LOGIN_KEY_PATH = "/user/mphoneYjdl.htm"

        /**
         * 登录接口响应被处理后添加的响应头
         */
        const val RESP_HEAD_GET_USER_INFO = "resp_get_user_info"
        private val LOGIN_URLS = listOf(LOGIN_SMS_CODE_URL_PATH, LOGIN_KEY_PATH)

        private val NO_HANDLER_URLS = listOf(
            "/template/cates.htm",
            "/template/cateImgs.htm",
            "/ma.gif",
            "/ml.gif"
        )

        /**
         * Gives code outside this class read access to the paths that skip signing.
         */
        fun getNO_HANDLER_URLS(): List<String> {
            return NO_HANDLER_URLS
        }
    }
}
