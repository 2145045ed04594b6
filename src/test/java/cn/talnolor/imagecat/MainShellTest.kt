/*
 * Checks the MainActivity shell. On a guest start, a "/ml.gif" stat report reaches the server and
 * StartMemberFragment is shown. Each of the 4 bottom tabs leaves exactly one visible fragment of
 * the expected class in fragment_container. A back press finishes the activity only when a second
 * press follows.
 */
package cn.talnolor.imagecat

import cn.talnolor.imagecat.view.activity.MainActivity
import cn.talnolor.imagecat.view.fragment.MainFragment
import cn.talnolor.imagecat.view.fragment.MyFragment
import cn.talnolor.imagecat.view.fragment.ToolFragment
import cn.talnolor.imagecat.view.fragment.AiFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.os.Looper
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val server = StandIn.reset()

    @Test
    fun tabsSwitchFragmentsGuestSeesMemberOfferBackTwiceExits() {
        StandIn.afterConsent()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StandIn.idleUntil { server.statReports.any { it.startsWith("/ml.gif") } }
        assertNotNull(main.supportFragmentManager.findFragmentByTag("StartMemberFragment"))

        val tabs = main.findViewById<TabLayout>(R.id.bottom_sheet)!!
        assertEquals(4, tabs.tabCount)
        val kinds = listOf(MainFragment::class.java, AiFragment::class.java, ToolFragment::class.java, MyFragment::class.java)
        // Walks from the last tab to the first, so the final select reaches tab 0 from another
        // tab. After each switch, only non-hidden fragments in the container are compared.
        for (i in 3 downTo 0) {
            tabs.getTabAt(i)!!.select()
            StandIn.idle(300)
            val shown = main.supportFragmentManager.fragments.filter { it.id == R.id.fragment_container && !it.isHidden }
            assertEquals(listOf(kinds[i]), shown.map { it.javaClass })
        }

        // Robolectric's clock starts near 0, where any press would be within 2 s of "0".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The first press only arms the exit, and the next press finishes.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
