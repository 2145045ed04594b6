package cn.talnolor.imagecat.pay.impl

import android.app.Activity
import android.util.Log
import cn.talnolor.imagecat.pay.Pay
import cn.talnolor.imagecat.pay.ext.PayResult
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZfbAppPay : Pay {
    /**
     * Reads the order string from the payLinkInfo field, runs the Alipay SDK's PayTask, and maps
     * its result status onto the callback.
     */
    override suspend fun pay(activity: Activity, payItem : JSONObject, call: (suc: Boolean, msg: String?) -> Unit) {
        val payLinkInfo = payItem.getString("payLinkInfo")
        if (payLinkInfo.isNullOrEmpty()) {
            call(false, "can not get payLinkInfo")
            return
        }

        // payV2 waits for the payment flow to finish, so it runs on the IO dispatcher; the
        // callback below runs back on the caller's context.
        val info = withContext(Dispatchers.IO) {
            val alipay = PayTask(activity)
            val map = alipay.payV2(payLinkInfo, true)
            val result = PayResult(map)
            Log.i("ZfbAppPay", "result form zfb,msg=$result")
            result
        }

        // Only the status string 9000 counts as success; any other or null status reports false
        // with an empty message.
        if ("9000" == info.resultStatus) {
            call(true, "")
        } else {
            call(false, "")
        }
    }
}
