/*
 * Covers StartActivity on launch: the consent dialog on first start, agreeing once, refusing
 * twice, and leaving the splash while the user-info request is still pending. The state from
 * StandIn.reset() is rebuilt for each test, and consent and login are set directly where a test
 * needs to skip ahead.
 */
package cn.talnolor.imagecat

import android.content.Intent
import android.widget.Button
import androidx.datastore.preferences.core.edit
import cn.talnolor.imagecat.utils.dataStore
import cn.talnolor.imagecat.utils.keyUserAgreePrivate
import cn.talnolor.imagecat.view.activity.MainActivity
import cn.talnolor.imagecat.view.activity.StartActivity
import cn.talnolor.imagecat.view.fragment.dialog.UserPrivateDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val server = StandIn.reset()

    /**
     * setup() drives the activity through create, start and resume.
     */
    private fun launch(): StartActivity = Robolectric.buildActivity(StartActivity::class.java).setup().get()

    private fun awaitMain(activity: StartActivity): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is captured on the first
        // non-null read.
        StandIn.idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun firstLaunchAsksForConsentOnce() {
        val first = launch()
        val dialog = StandIn.shown<UserPrivateDialog>(first, "UserPrivateDialog")
        StandIn.click(dialog.requireView().findViewById<Button>(R.id.btn_agree)!!)
        assertEquals(MainActivity::class.java.name, awaitMain(first).component?.className)
        // Agreeing starts MainActivity and finishes the splash.
        assertTrue(first.isFinishing)
        // A stats report to /ma.gif also goes out after consent.
        StandIn.idleUntil { server.statReports.any { it.startsWith("/ma.gif") } }

        // Consent is now in DataStore, so a new launch goes straight to MainActivity with no
        // dialog.
        val second = launch()
        assertEquals(MainActivity::class.java.name, awaitMain(second).component?.className)
        assertNull(second.supportFragmentManager.findFragmentByTag("UserPrivateDialog"))
    }

    @Test
    fun refusingConsentTwiceClosesTheApp() {
        val start = launch()
        val refuse = StandIn.shown<UserPrivateDialog>(start, "UserPrivateDialog").requireView().findViewById<Button>(R.id.btn_not_agree)!!
        StandIn.click(refuse)
        // The first refusal keeps the app open and relabels the button.
        assertFalse(start.isFinishing)
        assertEquals(start.getString(R.string.txt_still_not_agree), refuse.text.toString())
        StandIn.click(refuse)
        assertTrue(start.isFinishing)
        // The second refusal finishes the splash without starting anything.
        assertNull(shadowOf(start).nextStartedActivity)
    }

    @Test
    fun leavingTheSplashWhileTheUserLoadsOpensNothing() {
        StandIn.login("13800000002")
        // Consent is written directly, so the splash skips the dialog.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[keyUserAgreePrivate] = true } }
        val splash = Robolectric.buildActivity(StartActivity::class.java)
        // The user-info request is held open, so the splash is still waiting when it is destroyed.
        server.hold("/user/mlu.htm")
        try {
            splash.setup()
            StandIn.idleUntil { server.holding() }
            splash.pause().stop().destroy()
        } finally {
            // Released in finally, so a failing setup doesn't leave the request held.
            server.release()
        }
        // Gives the released response time to arrive after destroy.
        StandIn.idle(500)
        // Nothing may start from a splash that is already gone.
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
