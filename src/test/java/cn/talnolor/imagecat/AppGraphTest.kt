/*
 * Checks that the Hilt graph is in place under Robolectric: the application class is MyApp, and
 * LoginActivity can get a LoginViewModel through ViewModelProvider.
 */
package cn.talnolor.imagecat

import androidx.lifecycle.ViewModelProvider
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.model.LoginViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    init {
        // Runs once per test, since JUnit builds a new instance for each.
        StandIn.reset()
    }

    @Test
    fun appComponentBuildsViewModelsForEntryPoints() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApp)
        // create() is enough to get a view-model store; the activity is never started or resumed.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).create().get()
        val vm = ViewModelProvider(activity)[LoginViewModel::class.java]
        // No saved login: the user is null, and no request is needed for that.
        assertNull(runBlocking { vm.observerUserInfo().first() })
    }
}
