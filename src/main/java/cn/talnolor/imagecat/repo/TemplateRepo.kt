/*
 * Fetches template categories for a biz value, and the items of one category, from the remote
 * service, each on the IO dispatcher. Both methods use the same shape: a response flagged isSucc
 * has its rArray converted with toTypedList, any other response becomes ErrorMsg with its message,
 * and a thrown exception becomes Error.
 */
package cn.talnolor.imagecat.repo

import cn.talnolor.imagecat.api.RemoteService
import cn.talnolor.imagecat.entity.Cate
import cn.talnolor.imagecat.entity.CateItem
import cn.talnolor.imagecat.ext.Result
import cn.talnolor.imagecat.utils.toTypedList
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class TemplateRepo @Inject constructor(private val remoteService: RemoteService) {

    /**
     * biz goes unchanged to cutCates, and the returned categories are not filtered here.
     */
    suspend fun getCates(biz: Int): Result<List<Cate>> {
        return withContext(Dispatchers.IO) {
            try {
                val rep = remoteService.cutCates(biz)
                if (rep.isSucc) {
                    val cateList = rep.rArray.toTypedList(Cate::class.java)
                    Result.Success(cateList)
                } else Result.ErrorMsg(rep.message)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    /**
     * cate picks the category whose items cutCateItems returns, converted to CateItem.
     */
    suspend fun getItems(cate: Int): Result<List<CateItem>> {
        return withContext(Dispatchers.IO) {
            try {
                val rep = remoteService.cutCateItems(cate)
                if (rep.isSucc) {
                    val items = rep.rArray.toTypedList(CateItem::class.java)
                    Result.Success(items)
                } else Result.ErrorMsg(rep.message)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }
}
