/*
 * Receives WeChat SDK callbacks: each incoming intent goes to the shared IWXAPI from WxSupport,
 * which calls back onReq or onResp here. Only pay responses are acted on, by copying the response
 * into a bundle and starting whatever activity handles the custom main-from-pay action.
 */
package cn.talnolor.imagecat.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.talnolor.imagecat.ext.WxSupport

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WxSupport.getInstance().api
        try {
            val intent = intent
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            // ignore
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() current when this instance is reused for a new intent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(baseResp: BaseResp) {
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val skipIntent = Intent("cn.talnolor.imagecat.ACTION_MAIN_FROM_WX_PAY")
            val mBundle = Bundle()
            baseResp.toBundle(mBundle)
            skipIntent.putExtras(mBundle)
            startActivity(skipIntent)
        }
    }
}
