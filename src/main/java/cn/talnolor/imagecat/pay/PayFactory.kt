package cn.talnolor.imagecat.pay

import cn.talnolor.imagecat.pay.impl.WxAppPay
import cn.talnolor.imagecat.pay.impl.ZfbAppPay

object PayFactory {
    /**
     * Both Alipay type strings map to one implementation; any other type gives null.
     */
    fun getPayByType(type: String): Pay? {
        return when (type) {
            "alipay_app", "alipay_zq" -> ZfbAppPay()
            "wechat_app" -> WxAppPay()
            else -> null
        }
    }
}
