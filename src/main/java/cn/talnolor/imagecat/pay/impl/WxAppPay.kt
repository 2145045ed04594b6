/*
 * Starts a WeChat payment by converting the JSON item into WxPayInfo and passing it to the shared
 * WxSupport instance.
 */
package cn.talnolor.imagecat.pay.impl

import android.app.Activity
import cn.talnolor.imagecat.entity.WxPayInfo
import cn.talnolor.imagecat.ext.WxSupport
import cn.talnolor.imagecat.pay.Pay
import com.alibaba.fastjson.JSONObject

class WxAppPay : Pay {
    override suspend fun pay(activity: Activity, payItem : JSONObject, call: (suc: Boolean, msg: String?) -> Unit) {
        // An empty item fails at once, with the same message ZfbAppPay uses.
        if (payItem.isEmpty()) {
            call(false, "can not get payLinkInfo")
        } else {
            val info = payItem.toJavaObject(WxPayInfo::class.java)
            WxSupport.getInstance().pay(info)
            // Success here only means the payment request was handed to WeChat
            call(true, "")
        }

    }
}
