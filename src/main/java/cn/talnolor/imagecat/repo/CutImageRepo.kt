/*
 * Loads cut categories, and the items of one category, from RemoteService on the IO dispatcher.
 * Both methods call the service, check isSucc on the reply, convert rArray into a typed list, and
 * wrap the outcome in Result. A reply that fails isSucc becomes ErrorMsg carrying its message.
 */
package cn.talnolor.imagecat.repo

import cn.talnolor.imagecat.api.RemoteService
import cn.talnolor.imagecat.entity.CutCate
import cn.talnolor.imagecat.entity.CutItem
import cn.talnolor.imagecat.ext.Result
import cn.talnolor.imagecat.utils.toTypedList
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class CutImageRepo
@Inject
constructor(private val remoteService: RemoteService) {

    suspend fun getCutCates(): Result<List<CutCate>> {
        return withContext(Dispatchers.IO) {
            try {
                val rep = remoteService.cutCates(1)
                if (rep.isSucc()) {
                    // toTypedList builds the CutCate list from the reply's rArray.
                    val list = rep.rArray.toTypedList(CutCate::class.java)
                    return@withContext Result.Success(list)
                } else {
                    return@withContext Result.ErrorMsg(rep.message)
                }
            } catch (e: Exception) {
                // An Exception from the call, the check or the conversion comes back as Error
                // instead of propagating.
                return@withContext Result.Error(e)
            }
        }
    }

    // Works like getCutCates, but requests the items of category cate and parses them as CutItem.
    suspend fun getCutItems(cate: Int): Result<List<CutItem>> {
        return withContext(Dispatchers.IO) {
            try {
                val rep = remoteService.cutCateItems(cate)
                if (rep.isSucc()) {
                    val list = rep.rArray.toTypedList(CutItem::class.java)
                    return@withContext Result.Success(list)
                } else {
                    return@withContext Result.ErrorMsg(rep.message)
                }
            } catch (e: Exception) {
                return@withContext Result.Error(e)
            }
        }
    }
}
