/*
 * Wraps OneKeyLoginClient for one activity. A caller sets a KeyLoginCallBack and then calls
 * oneKeyLogin, and the token listener forwards success or failure to that callback.
 */
package cn.talnolor.imagecat.ext

import android.app.Activity
import onekey.OneKeyLoginClient

/**
 * Drives the one-key sign-in service for an activity and reports its token, or its failure, to
 * the callback.
 */
class KeyLoginDelegate(private val activity: Activity) {

    interface KeyLoginCallBack {
        fun onGetLoginToken(isOk: Boolean, token: String?)

        fun onQuitKeyLogin()
    }

    private val client = OneKeyLoginClient()
    private var callBack: KeyLoginCallBack? = null

    fun setKeyLoginCallBack(callBack: KeyLoginCallBack) {
        this.callBack = callBack
    }

    fun oneKeyLogin() {
        client.getLoginToken(object : OneKeyLoginClient.TokenListener {
            override fun onTokenSuccess(token: String) {
                // Results that arrive after the activity has started finishing are dropped, as are
                // results when no callback has been set.
                if (!activity.isFinishing) callBack?.onGetLoginToken(true, token)
            }

            override fun onTokenFailed(reason: String) {
                // The failure reason is discarded. The callback sees only false and a null token.
                if (!activity.isFinishing) callBack?.onGetLoginToken(false, null)
            }
        })
    }

    fun hideLoginLoading() = client.hideLoginLoading()

    fun quitLoginPage() = client.quitLoginPage()
}
