/*
 * Runs the remote membership-goods and payment requests on the IO dispatcher and turns each
 * outcome into a Result: a response flagged isSucc becomes Success, any other response becomes
 * ErrorMsg with its message, and a thrown exception becomes Error.
 */
package cn.talnolor.imagecat.repo

import cn.talnolor.imagecat.api.RemoteService
import cn.talnolor.imagecat.entity.VipGoodVo
import cn.talnolor.imagecat.ext.Result
import cn.talnolor.imagecat.utils.toTypedList
import com.alibaba.fastjson.JSONObject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class PayCenRepo @Inject constructor(private val httpService: RemoteService) {
    /**
     * No return type is declared here, so it is inferred from the three branches, unlike payGood.
     */
    suspend fun vipGoods() = withContext(Dispatchers.IO) {
       try {
           val rep = httpService.vipGoods()
           if (rep.isSucc) Result.Success(rep.rArray.toTypedList(VipGoodVo::class.java))
           else Result.ErrorMsg(rep.message)
       } catch (e: Exception) {
           Result.Error(e)
       }
    }

    suspend fun payGood(goodId: Int, payType: String): Result<JSONObject?> {
        return withContext(Dispatchers.IO) {
            try {
                val rep = httpService.payGood(goodId, payType)
                // The declared JSONObject? type lets rjson reach the caller as null inside
                // Success.
                if (rep.isSucc) Result.Success(rep.rjson)
                else Result.ErrorMsg(rep.message)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }

    }
}
