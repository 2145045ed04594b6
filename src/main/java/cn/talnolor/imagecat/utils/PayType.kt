/*
 * Classifies payment type strings: both ALIPAY constants count as the Ali platform, and any other
 * string gets the second name.
 */
package cn.talnolor.imagecat.utils

object PayType {
    const val ALIPAY_APP = "alipay_app"
    const val ALIPAY_ZQ = "alipay_zq"
    const val WECHAT_APP = "wechat_app"

    fun isAliPlatform(type: String) = type == ALIPAY_APP || type == ALIPAY_ZQ

    fun getPayName(type: String): CharSequence = if (isAliPlatform(type)) "支付宝" else "微信支付"
}
