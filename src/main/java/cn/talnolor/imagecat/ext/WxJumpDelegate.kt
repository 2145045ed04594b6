/*
 * Turns a WeChat pay result that arrives as an intent into a PayResp posted on the app's bus. The
 * host activity calls onCreate and onNewIntent from its matching lifecycle methods. Both read
 * activity.intent.
 */
package cn.talnolor.imagecat.ext

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.tencent.mm.opensdk.modelpay.PayResp

import kotlinx.coroutines.launch

class WxJumpDelegate constructor(private val activity: AppCompatActivity) {

    fun onCreate() {
        handIntent(activity.intent)
    }

    /**
     * Reads activity.intent, so the host must call setIntent with the new intent beforehand.
     * Otherwise the earlier intent is handled again.
     */
    fun onNewIntent() {
        handIntent(activity.intent)
    }

    // Forwards a WeChat pay result delivered via intent extras to the event bus
    private fun handIntent(intent: Intent?) {
        if (intent == null) return
        val action = intent.action
        if ("cn.talnolor.imagecat.ACTION_MAIN_FROM_WX_PAY" == action) {
            val extras = intent.extras
            val resp = PayResp()
            resp.fromBundle(extras)
            // Launched in the activity's lifecycleScope, so the post is cancelled if the activity
            // is destroyed first.
            activity.lifecycleScope.launch {
                Bus.with<PayResp>(BusKey.KEY_WX_PAY_RESP).post(resp)
            }
        }
    }

}
