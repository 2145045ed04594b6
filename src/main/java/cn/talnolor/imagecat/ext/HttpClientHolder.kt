/*
 * Lazily creates one shared holder whose OkHttpClient allows 30 seconds to connect and 60 to read
 * or write.
 */
package cn.talnolor.imagecat.ext

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class HttpClientHolder {

    var httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        .build()

    companion object {
        @Volatile
        private var instance: HttpClientHolder? = null
        fun getInstance(): HttpClientHolder {
            // The second null check inside the lock stops two racing threads from each building an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: HttpClientHolder().also { instance = it }
            }
        }
    }
}
