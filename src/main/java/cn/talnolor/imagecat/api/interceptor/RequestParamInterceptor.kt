/*
 * An application interceptor that adds os=android, u set to the MD5 of the installation id, and
 * c=official, each only when the request lacks that parameter or it is empty. When the request has
 * a Cache-Control header and NetworkUtils reports no network, the request is switched to
 * FORCE_CACHE so a cached copy can be used.
 */
package cn.talnolor.imagecat.api.interceptor

import android.text.TextUtils
import cn.talnolor.imagecat.ext.Installation
import cn.talnolor.imagecat.utils.md5Encode
import com.blankj.utilcode.util.NetworkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class RequestParamInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val httpUrl = request.url

        val urlBuilder = httpUrl.newBuilder()

        // Empty counts the same as missing, so a caller-supplied non-empty value always wins.
        if (TextUtils.isEmpty(httpUrl.queryParameter("os"))) {
            urlBuilder.addQueryParameter("os", "android")
        }
        if (TextUtils.isEmpty(httpUrl.queryParameter("u"))) {
            urlBuilder.addQueryParameter("u", md5Encode(Installation.getInstance().id()))
        }

        if (TextUtils.isEmpty(httpUrl.queryParameter("c"))) {
            urlBuilder.addQueryParameter("c", "official")
        }

        val builder = request.newBuilder()


        // Requests without their own Cache-Control keep going to the network even when offline.
        if (request.cacheControl.toString().isNotEmpty() && !NetworkUtils.isAvailable()) {
            builder.cacheControl(CacheControl.FORCE_CACHE)
        }

        return chain.proceed(builder.url(urlBuilder.build()).build())
    }

}
