/*
 * Source-only annotation whose companion object holds three integer result codes.
 */
package cn.talnolor.imagecat.utils

@Retention(AnnotationRetention.SOURCE)
annotation class WxPayResp {
    companion object {
        const val OK = 0
        const val ERROR = -1
        const val CANCEL = -2
    }
}
