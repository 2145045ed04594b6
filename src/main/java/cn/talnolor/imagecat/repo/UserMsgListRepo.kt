/*
 * Exposes the user's messages as a paged Flow, with MessageDataSource loading each page through
 * the shared RemoteService.
 */
package cn.talnolor.imagecat.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import cn.talnolor.imagecat.api.RemoteService
import cn.talnolor.imagecat.entity.UserMessage
import cn.talnolor.imagecat.repo.datasource.MessageDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class UserMsgListRepo @Inject constructor(
    private val httpService: RemoteService
) {

    fun getMessages(): Flow<PagingData<UserMessage>> {
        // Requests pages of 10 with no placeholders. The factory builds a new MessageDataSource
        // each time paging restarts, because a PagingSource cannot be reused once it has been
        // invalidated.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { MessageDataSource(httpService) }
        ).flow
    }
}
