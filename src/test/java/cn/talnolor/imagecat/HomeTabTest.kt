/*
 * Drives the home tab, MainFragment, inside MainActivity. It covers the category tabs and image
 * grid, a grid tap opening the human cut-out, and the object cut-out button. It also covers the
 * error row with its reload button when offline, and the tool shortcuts. The grid and tabs
 * extension properties look views up afresh on every use, and waits are expressed as adapter
 * counts checked through StandIn.idleUntil. The second test checks two things about a tapped
 * image. One that fails to load opens nothing and crashes no thread. One that arrives while the
 * activity is stopped opens the cut-out only after resume.
 */
package cn.talnolor.imagecat

import android.os.Looper
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.activity.MainActivity
import cn.talnolor.imagecat.view.adapter.CutItemListAdapter
import cn.talnolor.imagecat.view.fragment.MainFragment
import cn.talnolor.imagecat.view.fragment.dialog.CutImageForSegFragment
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTabTest {
    init {
        StandIn.reset()
        StandIn.afterConsent()
    }

    /**
     * Returns the activity with its one MainFragment; single() fails if there is none or more than
     * one.
     */
    private fun open(): Pair<MainActivity, MainFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main to main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    }

    private val MainFragment.grid get() = requireView().findViewById<RecyclerView>(R.id.main_rview)!!
    private val MainFragment.tabs get() = requireView().findViewById<TabLayout>(R.id.tab_layout)!!

    @Test
    fun categoriesAndImagesLoadAndATappedImageOpensTheCutOut() {
        val (main, home) = open()
        // The first category holds 4 images, and selecting the second leaves 3. The tab titles are
        // compared in order.
        StandIn.idleUntil { home.grid.adapter!!.itemCount == 4 }
        assertEquals(listOf("风景", "纯色"), (0 until home.tabs.tabCount).map { home.tabs.getTabAt(it)!!.text })
        home.tabs.getTabAt(1)!!.select()
        StandIn.idleUntil { home.grid.adapter!!.itemCount == 3 }

        StandIn.idleUntil { home.grid.findViewHolderForAdapterPosition(0) != null }
        StandIn.click(home.grid.findViewHolderForAdapterPosition(0)!!.itemView)
        // A grid tap adds the dialog under tag "CutImageForHumanFragment" with cutType 0. The
        // object button uses tag "CutImageForSegFragment" with cutType 1, though both are
        // CutImageForSegFragment.
        StandIn.idleUntil { main.supportFragmentManager.findFragmentByTag("CutImageForHumanFragment") != null }
        val cut = main.supportFragmentManager.findFragmentByTag("CutImageForHumanFragment") as CutImageForSegFragment
        assertEquals(0, cut.cutType)

        StandIn.click(home.requireView().findViewById<Button>(R.id.btn_object_seg)!!)
        val objectCut = main.supportFragmentManager.findFragmentByTag("CutImageForSegFragment") as CutImageForSegFragment
        assertEquals(1, objectCut.cutType)
    }

    @Test
    fun aTappedImageThatFailsOpensNothingAndOneLoadedInTheBackgroundWaitsForTheScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        fun cut() = main.supportFragmentManager.findFragmentByTag("CutImageForHumanFragment")
        StandIn.idleUntil { home.grid.findViewHolderForAdapterPosition(0) != null }
        // The extra second lets the grid's own image loads finish before the caches are cleared.
        StandIn.idle(1000)
        val image = home.grid.findViewHolderForAdapterPosition(0)!!.itemView
        // the tapped image comes from the server, not from what the grid has loaded
        fun forget() {
            // The memory cache is cleared on the main thread. The disk cache is cleared on a
            // worker thread joined before returning, since Glide refuses disk clearing on the main
            // thread.
            Glide.get(main).clearMemory()
            thread { Glide.get(main).clearDiskCache() }.join()
        }
        forget()
        val crashes = mutableListOf<Throwable>()
        // Uncaught exceptions on any thread are collected instead of ending the run. The default
        // handler is restored before the list is asserted empty.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        StandIn.offline {
            StandIn.click(image)
            StandIn.idle(1000)
        }
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(listOf<Throwable>(), crashes)
        assertNull(cut())

        forget()
        val server = StandIn.server
        // The request under "/files/" is held until the test sees it waiting. It is then released,
        // so the response reaches the app at a moment the test controls.
        server.hold("/files/")
        StandIn.click(image)
        StandIn.idleUntil { server.holding() }
        server.release()
        // the image arrives as the app goes to the background
        val looper = shadowOf(Looper.getMainLooper())
        // Spins for up to 5 seconds of wall time until the main looper has queued work. That is
        // the sign that the download has posted back. The activity is then paused and stopped
        // before that work runs.
        val end = System.currentTimeMillis() + 5000
        while (looper.isIdle && System.currentTimeMillis() < end) Thread.sleep(10)
        controller.pause().stop()
        StandIn.idle(500)
        // While stopped, no cut-out opens even after 500 ms. After start and resume it must
        // appear.
        assertNull(cut())
        controller.start().resume()
        StandIn.idleUntil { cut() != null }
    }

    @Test
    fun failedLoadsShowTheErrorRowWhoseReloadRetries() {
        // Declared lateinit because it is assigned inside the offline block but used after it.
        lateinit var home: MainFragment
        StandIn.offline {
            home = open().second
            // Offline, position 0 of the grid is the TYPE_ERROR row. Its reload, run online, must
            // bring both tabs and the 4 images.
            StandIn.idleUntil { home.grid.adapter!!.getItemViewType(0) == CutItemListAdapter.TYPE_ERROR }
        }
        StandIn.idleUntil { home.grid.findViewHolderForAdapterPosition(0) != null }
        StandIn.click(home.grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.btn_reload)!!)
        StandIn.idleUntil { home.tabs.tabCount == 2 && home.grid.adapter!!.itemCount == 4 }

        // A second category that fails offline leaves only the error row, so the count is 1.
        // Reloading it online yields the 3 images.
        StandIn.offline {
            home.tabs.getTabAt(1)!!.select()
            StandIn.idleUntil { home.grid.adapter!!.itemCount == 1 }
        }
        StandIn.idleUntil { home.grid.findViewHolderForAdapterPosition(0) != null }
        StandIn.click(home.grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.btn_reload)!!)
        StandIn.idleUntil { home.grid.adapter!!.itemCount == 3 }
    }

    @Test
    fun shortcutsRouteThroughTheirGates() {
        val (main, home) = open()
        // Shortcuts are addressed by child index in main_tool_view, so reordering that layout
        // changes what these clicks reach.
        val tools = home.requireView().findViewById<android.view.ViewGroup>(R.id.main_tool_view)!!
        // old/young needs a login first
        StandIn.click(tools.getChildAt(1))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // cartoon switches to the AI tab
        StandIn.click(tools.getChildAt(0))
        // The AI tab is position 1 of the bottom_sheet tabs.
        StandIn.idleUntil { main.findViewById<TabLayout>(R.id.bottom_sheet)!!.selectedTabPosition == 1 }
    }
}
