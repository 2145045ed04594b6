/*
 * Drives the image tools through MainActivity under Robolectric. Tools open from the home tab
 * through FunControl or from the AI tab; a picture is picked, and the test waits until the tool
 * holds a result. server.imageJobs lists the jobs sent, so each test can check which transform
 * ran. Most tests log in with a phone number of their own. Consent and both storage permissions
 * are set before the activity is built, and one test denies the permissions again to see the tool
 * close.
 */
package cn.talnolor.imagecat

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.talnolor.imagecat.api.RemoteService
import cn.talnolor.imagecat.ext.FunControl
import cn.talnolor.imagecat.repo.ImageTransRepo
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.activity.MainActivity
import cn.talnolor.imagecat.view.fragment.AiFragment
import cn.talnolor.imagecat.view.fragment.MainFragment
import cn.talnolor.imagecat.view.fragment.dialog.BaseTransformFragment
import cn.talnolor.imagecat.view.fragment.dialog.CartoonTransformFragment
import cn.talnolor.imagecat.view.fragment.dialog.CutHairFragment
import cn.talnolor.imagecat.view.fragment.dialog.GenderTransformFragment
import cn.talnolor.imagecat.view.fragment.dialog.ImageEnhanceTransformFragment
import cn.talnolor.imagecat.view.fragment.dialog.YoungOldTransformFragment
import cn.talnolor.imagecat.view.model.ImageTransVm
import com.google.android.material.tabs.TabLayout
import com.lcw.library.stickerview.StickerLayout
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * NATIVE graphics mode backs bitmaps with real pixels, so setPixel and eraseColor take effect.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiToolsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reset each time a test's instance is created, since JUnit makes a new instance per test.
     */
    private val server = StandIn.reset()
    private val main: MainActivity

    /**
     * Runs before the activity is built, so MainActivity starts with consent given and both
     * storage permissions granted.
     */
    init {
        StandIn.afterConsent()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun <T : Fragment> shown(tag: String): T = StandIn.shown(main, tag)

    /** Opens a tool from the home tab as FunControl routes it. */
    private fun <T : Fragment> openTool(id: Int, tag: String): T {
        // single() fails unless exactly one MainFragment is attached.
        FunControl.click(id, main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single())
        return shown(tag)
    }

    private fun pickAndAwaitResult(tool: BaseTransformFragment<*>) {
        StandIn.pickPicture(main)
        // Success is read from the tool's resultBitmap rather than from the request itself.
        StandIn.idleUntil { tool.resultBitmap != null }
    }

    @Test
    fun aiTabOpensTheCartoonToolForLoggedInUsersWhichPollsForItsResult() {
        // Tab 1 of the bottom sheet holds AiFragment.
        main.findViewById<TabLayout>(R.id.bottom_sheet)!!.getTabAt(1)!!.select()
        val ai = main.supportFragmentManager.fragments.filterIsInstance<AiFragment>().single()
        val items = ai.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
        // Item views exist only after layout, so the wait covers both the six items and a bound
        // first holder.
        StandIn.idleUntil { items.adapter!!.itemCount == 6 && items.findViewHolderForAdapterPosition(0) != null }
        StandIn.click(items.findViewHolderForAdapterPosition(0)!!.itemView)
        // Not logged in yet, so the first item sends the user to LoginActivity instead of opening
        // a tool.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        StandIn.login("13800000021")
        // Once logged in, item 3 opens the cartoon tool.
        StandIn.click(items.findViewHolderForAdapterPosition(3)!!.itemView)
        val cartoon = shown<CartoonTransformFragment>("CartoonTransformFragment")
        pickAndAwaitResult(cartoon)
        assertEquals("humanAnime", server.imageJobs.last())
        // a second picture whose task fails leaves nothing to save
        StandIn.click(cartoon.requireView().findViewById<View>(R.id.btn_select_image)!!)
        StandIn.pickPicture(main, uniform = true)
        // The result goes back to null rather than keeping the first picture's output.
        StandIn.idleUntil { cartoon.resultBitmap == null }
    }

    @Test
    fun taskPollingEndsOnDoneAndOnFailure() = runBlocking {
        val vm = ImageTransVm(ImageTransRepo(RemoteService.getInstance(app)))
        // Uniform pictures are all black. The other kind has a white first row over transparent
        // pixels, since a new ARGB_8888 bitmap starts transparent.
        fun picture(uniform: Boolean) = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 40) setPixel(x, 0, if (uniform) Color.BLACK else Color.WHITE)
            if (uniform) eraseColor(Color.BLACK)
        }
        // toList().single() also checks that exactly one value is emitted; a failed task arrives
        // as an emitted RuntimeException, not a thrown one.
        assertTrue(vm.cartoonTransform(picture(false)).toList().single() is Bitmap)
        assertTrue(vm.genderTransform("male", picture(true)).toList().single() is RuntimeException)
    }

    @Test
    fun genderAsksMaleOrFemaleFirst() {
        StandIn.login("13800000022")
        val gender = openTool<GenderTransformFragment>(R.id.id_tools_gender_trans, "GenderTransformFragment")
        // Opening the gender tool shows the choice dialog before any picture is picked.
        val select = shown<Fragment>("GenderSelectDialog")
        StandIn.click(select.requireView().findViewById<ImageButton>(R.id.btn_male)!!)
        pickAndAwaitResult(gender)
        assertEquals("genderChange:female", server.imageJobs.last())
    }

    @Test
    fun enhanceNeedsLoginAndShowsTheEnhancedPicture() {
        StandIn.login("13800000023")
        pickAndAwaitResult(openTool<ImageEnhanceTransformFragment>(R.id.id_tools_image_enhance, "ImageEnhanceTransformFragment"))
        assertEquals("cop", server.imageJobs.last())
    }

    @Test
    fun oldYoungOpensForMembersOnlyAndKeepsEachResult() {
        StandIn.login("13800000024")
        // Without membership days, the tool id opens the pay center instead of the tool.
        openTool<Fragment>(R.id.id_tools_transform_old_young, "PayCenterFragment")

        // Logs in again with the same number, now with 30 membership days.
        StandIn.login("13800000024", vipDays = 30)
        val tool = openTool<YoungOldTransformFragment>(R.id.id_tools_transform_old_young, "YoungOldTransformFragment")
        StandIn.pickPicture(main)
        val young = tool.requireView().findViewById<Button>(R.id.btn_young)!!
        StandIn.click(young)
        // Each result is kept in resultMap under child or old.
        StandIn.idleUntil { tool.resultMap.containsKey("child") }
        StandIn.click(tool.requireView().findViewById<Button>(R.id.btn_old)!!)
        StandIn.idleUntil { tool.resultMap.containsKey("old") }
        StandIn.click(young)
        // Pressing young again shows the kept child result; the next check proves no third job was
        // sent.
        assertEquals(tool.resultMap["child"], tool.resultBitmap)
        // Exactly two oldYound jobs, in click order.
        assertEquals(listOf("oldYound:child", "oldYound:old"), server.imageJobs.filter { it.startsWith("oldYound") })

        // a picture that can't be read closes the loading dialog
        tool.dismissAllowingStateLoss()
        // Waits until the dismissed instance is gone before opening a new one.
        StandIn.idleUntil { !tool.isAdded }
        val again = openTool<YoungOldTransformFragment>(R.id.id_tools_transform_old_young, "YoungOldTransformFragment")
        StandIn.pickPicture(main, broken = true)
        StandIn.click(again.requireView().findViewById<Button>(R.id.btn_young)!!)
        StandIn.idleUntil { !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun hairStylesComeFromTheServerAndDressTheSticker() {
        StandIn.login("13800000025", vipDays = 30)
        val hair = openTool<CutHairFragment>(R.id.id_tools_transform_hair, "CutHairFragment")
        // Infix and binds tighter than !=, so this tests the FLAG_SECURE bit of the tool's window.
        assertTrue(hair.requireDialog().window!!.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        val view = hair.requireView()
        val stickers = view.findViewById<StickerLayout>(R.id.stickerLayout)!!
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)!!
        val items = view.findViewById<RecyclerView>(R.id.rView)!!
        // Two tabs and a bound second item mean the styles from the server are listed.
        StandIn.idleUntil { tabs.tabCount == 2 && items.findViewHolderForAdapterPosition(1) != null }
        assertEquals("男生", tabs.getTabAt(0)!!.text)
        StandIn.click(items.findViewHolderForAdapterPosition(0)!!.itemView)
        StandIn.idleUntil { !stickers.isEmpty }
        val first = stickers.topSticker()
        val firstHair = first.bitmap
        StandIn.click(items.findViewHolderForAdapterPosition(1)!!.itemView)
        // the second style replaces the first on the same sticker
        StandIn.idleUntil { stickers.topSticker().bitmap !== firstHair }
        // Still the same sticker object, now holding a new bitmap.
        assertTrue(first === stickers.topSticker())
        StandIn.click(view.findViewById<ImageButton>(R.id.btn_ignore)!!)
        // btn_ignore removes the sticker.
        assertTrue(stickers.isEmpty)

        StandIn.click(view.findViewById<View>(R.id.btn_save)!!)
        // Saving shows up as an insert on the app's ContentResolver.
        StandIn.idleUntil { shadowOf(app.contentResolver).insertStatements.isNotEmpty() }
    }

    @Test
    fun deniedStoragePermissionClosesTheTool() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        StandIn.login("13800000026")
        val tool = openTool<ImageEnhanceTransformFragment>(R.id.id_tools_image_enhance, "ImageEnhanceTransformFragment")
        // The tool asks for storage permission after it opens; the test waits for that request.
        StandIn.idleUntil { shadowOf(main).lastRequestedPermission != null }
        val request = shadowOf(main).lastRequestedPermission
        // Robolectric shows no system prompt, so the denial is handed straight to the activity
        // with the request's own code.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        StandIn.idleUntil { !tool.isAdded }
        assertFalse(tool.isAdded)
    }
}
