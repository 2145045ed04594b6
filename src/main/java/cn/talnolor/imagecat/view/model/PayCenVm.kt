/*
 * Wraps membership-goods and payment calls in single-call flows that emit either an error value or
 * the payload. A successful payment response is reduced to the nested appPayInvokeParam object,
 * and only for the three recognised pay types. Collectors receive Any and must tell exceptions,
 * messages and payloads apart by type.
 */
package cn.talnolor.imagecat.view.model

import androidx.lifecycle.ViewModel
import cn.talnolor.imagecat.ext.Result
import cn.talnolor.imagecat.repo.PayCenRepo
import cn.talnolor.imagecat.utils.PayType
import com.alibaba.fastjson.JSONObject
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class PayCenVm @Inject constructor(private val payCenRepo: PayCenRepo) : ViewModel() {

    /**
     * 获取商品列表
     */
    fun getVipGoods() = flow {
        val remoteRes = payCenRepo.vipGoods()
        when (remoteRes) {
            is Result.Error -> emit(remoteRes.exception)
            is Result.ErrorMsg -> emit(remoteRes.msg)
            is Result.Success -> emit(remoteRes.data)
        }
    }

    /**
     * 支付
     */
    fun payGood(goodId: Int, payType: String) = flow {
        val remoteRes = payCenRepo.payGood(goodId, payType)
        when (remoteRes) {
            is Result.Error -> emit(remoteRes.exception)
            is Result.ErrorMsg -> emit(remoteRes.msg)
            is Result.Success -> {
                // A null payload is replaced by an empty JSONObject. Passing this sends the result
                // through the same flow's collector.
                filterPayOrderInfo(remoteRes.data ?: JSONObject(), payType, this)
            }
        }
    }

    /**
     * Must be called from inside the flow builder, because it emits on the collector it is given.
     */
    private suspend fun filterPayOrderInfo(
        orderInfo: JSONObject,
        payType: String,
        flowCollector: FlowCollector<Any>
    ) {
        // Pay types outside these three match no branch, so the flow completes without emitting
        // anything.
        when (payType) {
            PayType.ALIPAY_APP, PayType.WECHAT_APP, PayType.ALIPAY_ZQ -> {
                val payInfo = orderInfo.getJSONObject("appPayInvokeParam")
                flowCollector.emit(payInfo)
            }
        }
    }
}
