/*
 * Picks a payment implementation for a type string, creating a new instance on every call and
 * returning null for unknown types.
 */
package cn.talnolor.imagecat.pay

import cn.talnolor.imagecat.pay.impl.WxAppPay
import cn.talnolor.imagecat.pay.impl.ZfbAppPay
import cn.talnolor.imagecat.utils.PayType

object PayFactory {
    fun getPayByType(type: String): Pay? {
        return when (type) {
            // Both constants map to the same ZfbAppPay class.
            PayType.ALIPAY_APP, PayType.ALIPAY_ZQ -> ZfbAppPay()
            PayType.WECHAT_APP -> WxAppPay()
            else -> null
        }
    }
}
