package cn.talnolor.imagecat

import androidx.lifecycle.ViewModelProvider
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.model.LoginViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginRepoServerTest {
    private val server = StandIn.reset()
    private lateinit var vm: LoginViewModel

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).create().get()
        vm = ViewModelProvider(activity)[LoginViewModel::class.java]
    }

    @Test
    fun smsLoginThenSignedUserInfo() = runBlocking {
        assertTrue(vm.smsSend("13800000001").first())
        assertFalse(vm.smsLogin("13800000001", "wrong!").first())
        assertTrue(vm.smsLogin("13800000001", server.smsCode("13800000001")).first())
        // The login is stored by the interceptor and signs /user/mlu.htm.
        assertEquals("13800000001", UserStore.getInstance().getUser()?.phone)
        assertEquals("13800000001", vm.queryVipInfo().first()?.phone)
    }
}
