/*
 * Wraps the WeChat OpenSDK. initSdk creates the IWXAPI handle and registers APP_ID, and pay turns
 * WxPayInfo into a PayReq sent through that handle. initSdk must run first, because api is
 * lateinit and reading it earlier throws UninitializedPropertyAccessException. getInstance shares
 * one object per process.
 */
package cn.talnolor.imagecat.ext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import cn.talnolor.imagecat.entity.WxPayInfo

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxSupport {

    lateinit var api: IWXAPI
        private set


    companion object {
        const val APP_ID = "WX_APP_ID_PLACEHOLDER"

        @Volatile
        private var instance: WxSupport? = null

        fun getInstance() = instance ?: synchronized(this) {
            instance ?: WxSupport().also { instance = it }
        }
    }

    fun initSdk(context: Context) {
        // The third argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(context, APP_ID, true)
        api.registerApp(APP_ID)
        // Re-registers the app whenever WeChat broadcasts its refresh action. The receiver lives
        // on the context passed in.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // 将该app注册到微信
                api.registerApp(APP_ID)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    /**
     * Copies each server-issued field one to one. The pay outcome is not returned here.
     */
    fun pay(wxPayInfo: WxPayInfo) {
        val req = PayReq()
        req.appId = wxPayInfo.appid
        req.partnerId = wxPayInfo.partnerid
        req.prepayId = wxPayInfo.prepayid
        req.nonceStr = wxPayInfo.noncestr
        req.timeStamp = wxPayInfo.timestamp
        // Backquoted because package is a Kotlin keyword.
        req.packageValue = wxPayInfo.`package`
        req.sign = wxPayInfo.sign
        api.sendReq(req)
    }


}
