/*
 * Pages user messages for the Paging library: load requests one ten-item page from the remote
 * service, reads totalCount and totalPageNumber from the response JSON, and converts listObjs into
 * UserMessage items. getRefreshKey returns null, so a refresh starts again from the first page.
 */
package cn.talnolor.imagecat.repo.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cn.talnolor.imagecat.api.RemoteService
import cn.talnolor.imagecat.entity.UserMessage
import cn.talnolor.imagecat.utils.toTypedList

class MessageDataSource(private val httpService: RemoteService) :
    PagingSource<Int, UserMessage>() {
    override fun getRefreshKey(state: PagingState<Int, UserMessage>): Int? = null


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserMessage> {
        // A null key marks the initial load, which starts at page 1.
        val page = params.key ?: 1
        return try {
            val response = httpService.userMsgList(page, 10)
            if (response.isSucc()) {
                val pages = response.rjson.getIntValue("totalPageNumber")
                val result: LoadResult<Int, UserMessage> =
                    if (response.rjson.getIntValue("totalCount") == 0) {
                        // An empty result closes paging in both directions and reports zero items
                        // before and after.
                        LoadResult.Page(emptyList(), null, null, 0, 0)
                    } else {
                        val array = response.rjson.getJSONArray("listObjs")
                        // There is no previous key on page 1, and the next key stops at
                        // totalPageNumber: page 3 of 3 gives prevKey 2 and nextKey null.
                        LoadResult.Page(
                            toTypedList(array, UserMessage::class.java),
                            if (page == 1) null else page - 1,
                            if (page != pages) page + 1 else null
                        )
                    }
                result
            } else {
                // A failed response becomes an error result that carries the server message.
                LoadResult.Error(RuntimeException(response.message))
            }
        } catch (e: Exception) {
            // Any exception from the request or from parsing reaches Paging as an error result.
            LoadResult.Error(e)
        }
    }

}
