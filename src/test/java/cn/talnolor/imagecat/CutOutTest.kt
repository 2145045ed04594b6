/*
 * Runs the person cut-out dialog end to end under Robolectric with native graphics. MainActivity
 * opens CutImageForSegFragment from its button, and a picture is picked. The tests then wait for
 * the StickerLayout to hold the result. One test opens the background panel, picks the first
 * template and checks the drawn pixels for its colour. The other walks the save button through the
 * login screen, then the pay center, and finally a MediaStore insert. Each instance calls
 * StandIn.reset and StandIn.afterConsent and grants storage permissions before any activity is
 * built.
 */
package cn.talnolor.imagecat

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.activity.MainActivity
import cn.talnolor.imagecat.view.fragment.dialog.CutImageForSegFragment
import com.lcw.library.stickerview.StickerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutOutTest {
    /**
     * The application whose shadow takes the granted permissions and whose content resolver
     * records the album insert checked by the save test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * JUnit creates a fresh instance for each test method, so this block runs before every test.
     * Both storage permissions are already granted when the picker and the album write run.
     */
    init {
        StandIn.reset()
        StandIn.afterConsent()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Set only by openWithPicture, so openWithPicture must run before the started-activity shadow
     * of main is read.
     */
    private lateinit var main: MainActivity

    /** Opens the person cut-out and picks a picture in the system picker the stand-in opened. */
    private fun openWithPicture(): CutImageForSegFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StandIn.click(main.findViewById<Button>(R.id.btn_human_seg)!!)
        // If the click did not add the fragment under this tag, the cast throws and the test fails
        // here.
        val cut = main.supportFragmentManager.findFragmentByTag("CutImageForSegFragment") as CutImageForSegFragment
        StandIn.pickPicture(main)
        return cut
    }

    /**
     * Throws if the dialog has no view yet or its layout lacks the sticker layer, so call it only
     * after the dialog is shown.
     */
    private val CutImageForSegFragment.stickers get() = requireView().findViewById<StickerLayout>(R.id.stickerLayout)!!

    /** Whether the view shows some of the sea template's blue (40, 110, 200). */
    private fun showsSea(view: View): Boolean {
        // Draws the whole view into a new ARGB_8888 bitmap of the view's size and scans every
        // pixel. It returns true on the first pixel with red under 100 and blue over 150. For
        // example, (40, 110, 200) passes, while white (255, 255, 255) fails on red. A view of zero
        // width or height makes createBitmap throw.
        val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(b))
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        return px.any { Color.red(it) < 100 && Color.blue(it) > 150 }
    }

    @Test
    fun pickedPictureIsCutOutAndABackgroundCanBeChosen() {
        val cut = openWithPicture()
        // The cut-out result must appear as a sticker before the background controls are used.
        StandIn.idleUntil { !cut.stickers.isEmpty }
        val view = cut.requireView()
        StandIn.click(view.findViewById<TextView>(R.id.tv_change_bg)!!)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.fl_set_bg)!!.visibility)
        // The background list is reached through the parent of the local-pick button, found from
        // the root view. If the button or its list is not attached yet, the early return makes
        // this round false. The wait ends only when the list holds 4 templates and position 0 has
        // been bound.
        val backgrounds = view.findViewById<View>(R.id.bottom_viewpage)!!.let { pager ->
            lateinit var rv: RecyclerView
            StandIn.idleUntil {
                rv = (pager.rootView.findViewById<View>(R.id.btn_pick_bg_local)?.parent as View?)
                    ?.findViewById(R.id.rView) ?: return@idleUntil false
                rv.adapter!!.itemCount == 4 && rv.findViewHolderForAdapterPosition(0) != null
            }
            rv
        }
        StandIn.click(backgrounds.findViewHolderForAdapterPosition(0)!!.itemView)
        // The first template is the sea.
        StandIn.idleUntil { showsSea(cut.stickers) }
        // Confirming hides the panel, and the chosen background must still be drawn afterwards.
        StandIn.click(view.findViewById<Button>(R.id.btn_ok)!!)
        assertEquals(View.GONE, view.findViewById<View>(R.id.fl_set_bg)!!.visibility)
        assertTrue(showsSea(cut.stickers))
    }

    @Test
    fun saveNeedsLoginThenMembershipThenWritesTheAlbum() {
        val cut = openWithPicture()
        StandIn.idleUntil { !cut.stickers.isEmpty }
        val save = cut.requireView().findViewById<Button>(R.id.btn_save)!!

        // A guest save does nothing but launch LoginActivity.
        StandIn.click(save)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // Logged in with no member days, the same save opens PayCenterFragment instead.
        StandIn.login("13800000011")
        StandIn.click(save)
        assertNotNull(main.supportFragmentManager.findFragmentByTag("PayCenterFragment"))

        // With 30 member days the save goes through. The single() below fails if more than one row
        // was inserted.
        StandIn.login("13800000011", vipDays = 30)
        StandIn.click(save)
        StandIn.idleUntil { shadowOf(app.contentResolver).insertStatements.isNotEmpty() }
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".png"))
        // The dialog must still be attached after saving.
        assertFalse(cut.isDetached)
    }
}
