/*
 * Shared contract for starting a payment and reporting its result through a callback.
 */
package cn.talnolor.imagecat.pay

import android.app.Activity
import com.alibaba.fastjson.JSONObject

interface Pay {
    suspend fun pay(activity: Activity, payItem : JSONObject, call: (suc: Boolean, msg: String?) -> Unit)
}
