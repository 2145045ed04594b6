/*
 * Exposes the repository's paged user messages with paging state cached in viewModelScope.
 */
package cn.talnolor.imagecat.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cn.talnolor.imagecat.entity.UserMessage
import cn.talnolor.imagecat.repo.UserMsgListRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UserMsgListVM @Inject constructor(private val repo: UserMsgListRepo) : ViewModel() {

    fun getMessages(): Flow<PagingData<UserMessage>> {
        // Each call wraps a new cached flow, so a screen should keep one result rather than
        // calling this again.
        return repo.getMessages().cachedIn(viewModelScope)
    }
}
