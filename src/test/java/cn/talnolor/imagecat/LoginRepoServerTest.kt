/*
 * Calls LoginRepo directly against the RemoteService instance, with no UI. After StandIn.login,
 * userInfo returns the logged-in phone. Storing a copy whose token is replaced makes userInfo
 * answer Result.ErrorMsg. Writing the original record back makes requests succeed again, checked
 * through unreadMsgCount.
 */
package cn.talnolor.imagecat

import cn.talnolor.imagecat.api.RemoteService
import cn.talnolor.imagecat.ext.Result
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.repo.LoginRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginRepoServerTest {
    init {
        StandIn.reset()
    }

    @Test
    fun userInfoNeedsTheLoginsSignature() = runBlocking {
        val repo = LoginRepo(RemoteService.getInstance(RuntimeEnvironment.getApplication()))
        StandIn.login("13800000001")
        val info = repo.userInfo()
        assertEquals("13800000001", (info as Result.Success).data.phone)

        val store = UserStore.getInstance()
        val saved = store.readLoginStore()!!
        // copy changes only the token, so the failure can come from nothing but the token.
        store.writeLoginStore(saved.copy(token = "not-the-token"))
        assertTrue(repo.userInfo() is Result.ErrorMsg)
        store.writeLoginStore(saved)
        assertTrue(repo.unreadMsgCount() is Result.Success)
    }
}
