/*
 * Tests MainActivity's toolbox tab against StandIn's server. Each test instance clears stored
 * state, runs the post-consent init, grants storage permissions, builds MainActivity, selects the
 * third bottom tab and takes its single ToolFragment. Tool cells are found by the label text
 * inside them and clicked, and the dialog fragment a tool opens is awaited by its tag. The tests
 * cover the login gate and Umeng events of tools, the compression screen and ImageCompressVM's
 * sizes and qualities, FilterAdjuster's mapping, the seek bar and compare button of the saturation
 * and contrast filters, and crop ratios and saving.
 */
package cn.talnolor.imagecat

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.talnolor.imagecat.utils.GPUImageFilterTools
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.activity.MainActivity
import cn.talnolor.imagecat.view.fragment.ToolFragment
import cn.talnolor.imagecat.view.fragment.dialog.CropImageFragment
import cn.talnolor.imagecat.view.fragment.dialog.FilterContrastFragment
import cn.talnolor.imagecat.view.fragment.dialog.FilterSaturationFragment
import cn.talnolor.imagecat.view.fragment.dialog.ImageCompressFragment
import cn.talnolor.imagecat.view.layout.CropActionRadioGroup
import cn.talnolor.imagecat.view.model.ImageCompressVM
import com.google.android.material.tabs.TabLayout
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
class ToolboxTest {
    private val app = RuntimeEnvironment.getApplication()
    private val main: MainActivity
    private val toolbox: ToolFragment

    /**
     * Setup runs in the constructor, and JUnit builds a fresh instance for each test method, so
     * every test gets its own MainActivity.
     */
    init {
        StandIn.reset()
        // MainActivity is started directly here, so the init that StartActivity runs after consent
        // is run by hand.
        StandIn.afterConsent()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 2 is the third tab; the 300 ms idle lets the fragment transaction and view
        // creation finish before single requires exactly one ToolFragment.
        main.findViewById<TabLayout>(R.id.bottom_sheet)!!.getTabAt(2)!!.select()
        StandIn.idle(300)
        toolbox = main.supportFragmentManager.fragments.filterIsInstance<ToolFragment>().single()
    }

    /**
     * A getter, so each use looks the grid up again in the fragment's current view.
     */
    private val tools get() = toolbox.requireView().findViewById<ViewGroup>(R.id.tool_grid_view)!!

    /**
     * A cell matches when any TextView inside it has exactly the label as text; single fails the
     * test when no cell or several cells match.
     */
    private fun tool(label: String): View =
        (0 until tools.childCount).map { tools.getChildAt(it) }.single { v -> texts(v).contains(label) }

    /**
     * Unlike RunApp's text walk, this ignores visibility and keeps blank texts.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : Fragment> open(label: String, tag: String): T {
        StandIn.click(tool(label))
        return StandIn.shown(main, tag)
    }

    /**
     * getDeclaredField sees only fields declared on the filter's own class, not inherited ones, so
     * the field name must belong to that exact class.
     */
    private fun filterValue(filter: GPUImageFilter, field: String) = filter.javaClass.getDeclaredField(field).run {
        isAccessible = true
        getFloat(filter)
    }

    @Test
    fun elevenToolsRouteThroughFunControlAndReportTheirEvent() {
        // With no login, the crop tool starts LoginActivity instead of opening its dialog, yet its
        // event is still logged; the cartoon tool instead switches to the second bottom tab.
        assertEquals(11, tools.childCount)
        StandIn.click(tool("图片裁剪"))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertEquals("tools_crop_image", StandIn.umengEvents().last())
        StandIn.click(tool("动漫滤镜"))
        StandIn.idleUntil { main.findViewById<TabLayout>(R.id.bottom_sheet)!!.selectedTabPosition == 1 }
        // Only the last tools_ event is compared, so events with other names logged after the
        // click do not affect the check.
        assertEquals("tools_cartoon", StandIn.umengEvents().last { it.startsWith("tools_") })
    }

    @Test
    fun compressShowsBothSizesAndSavesTheCompressedFileForMembers() {
        // A 30-day membership on the server lets the crop and compress tools open their dialogs
        // instead of the login screen.
        StandIn.login("13800000031", vipDays = 30)
        val compress = open<ImageCompressFragment>("图片压缩", "ImageCompressFragment")
        StandIn.pickPicture(main)
        val info = compress.requireView().findViewById<TextView>(R.id.tv_compress_info)!!
        StandIn.idleUntil { info.text.contains("压缩: 120x160") }
        val resolutions = compress.requireView().findViewById<RadioGroup>(R.id.rg_resolution_option)!!
        // The third resolution option shrinks each side to 40 percent: 120x160 becomes 48x64.
        resolutions.getChildAt(2).performClick()
        StandIn.idleUntil { info.text.contains("压缩: 48x64") }
        assertTrue(info.text.startsWith("原图: 120x160"))
        StandIn.click(compress.requireView().findViewById<View>(R.id.btn_save)!!)
        // Saving inserts one MediaStore row; single fails when no row or more than one is
        // inserted.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".jpg"))
    }

    @Test
    fun compressionScalesAndQualitiesMapToTheirValues() = runBlocking {
        // compress(resolution, quality) emits a result whose first value carries the output size
        // and file path: option 0 keeps 200x100, 1 gives 140x70 (0.7), 2 gives 80x40 (0.4).
        val vm = ImageCompressVM(app)
        val original = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        // Varied pixels make the encoded size depend on quality, which a flat image would show far
        // less.
        for (x in 0 until 200) for (y in 0 until 100) original.setPixel(x, y, Color.rgb(x, y * 2, (x * y) % 256))
        vm.setOriginBitmap(File(app.cacheDir, "none.png").path, original)
        assertEquals(Size(200, 100), vm.compress(0, 3).first().size)
        assertEquals(Size(140, 70), vm.compress(1, 3).first().size)
        assertEquals(Size(80, 40), vm.compress(2, 3).first().size)
        // Quality option 6 must give a smaller file than option 3 at full scale, so a higher
        // option means lower quality.
        val best = vm.compress(0, 3).first().let { File(it.filePath).length() }
        val low = vm.compress(0, 6).first().let { File(it.filePath).length() }
        assertTrue(low < best)
    }

    @Test
    fun adjusterMapsSeekBarPositionsOntoFilterValues() {
        // adjust takes a 0 to 100 seek position: contrast is position/25, so 25 gives 1 and 100
        // gives 4.
        val contrast = GPUImageContrastFilter()
        GPUImageFilterTools.FilterAdjuster(contrast).adjust(25)
        assertEquals(1f, filterValue(contrast, "contrast"))
        GPUImageFilterTools.FilterAdjuster(contrast).adjust(100)
        assertEquals(4f, filterValue(contrast, "contrast"))
        // Saturation is position/50, so 50 gives the neutral 1 and 0 gives 0.
        val saturation = GPUImageSaturationFilter()
        GPUImageFilterTools.FilterAdjuster(saturation).adjust(50)
        assertEquals(1f, filterValue(saturation, "saturation"))
        GPUImageFilterTools.FilterAdjuster(saturation).adjust(0)
        assertEquals(0f, filterValue(saturation, "saturation"))
    }

    @Test
    fun saturationAndContrastDriveTheirFilterFromTheSeekBar() {
        // a phone with OpenGL ES 2, as GPUImage requires; GL itself does not render here
        val am = app.getSystemService(android.app.ActivityManager::class.java)
        shadowOf(am).setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        for ((label, tag) in listOf("色彩调整" to "FilterSaturationFragment", "对比度" to "FilterContrastFragment")) {
            val tool = open<Fragment>(label, tag)
            val seek = tool.requireView().findViewById<SeekBar>(R.id.bottom_seekbar)!!
            // The filter is reached through the fragment's private adjuster and that adjuster's
            // private filter, so the test reads the very instance the seek bar drives.
            val filter = tool.javaClass.getDeclaredField("adjuster").run { isAccessible = true; get(tool) }
                .let { it.javaClass.getDeclaredField("filter").run { isAccessible = true; get(it) } } as GPUImageFilter
            val field = if (tag == "FilterSaturationFragment") "saturation" else "contrast"
            fun value() = filterValue(filter, field)
            // Both filters start neutral at 1, and seek position 100 moves the value above it.
            assertEquals(1f, value())
            seek.progress = 100
            assertTrue(value() > 1f)
            val compare = tool.requireView().findViewById<View>(R.id.btn_compare)!!
            // Holding compare shows the neutral value 1, and releasing it brings back the adjusted
            // value.
            compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            assertEquals(1f, value())
            compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
            assertTrue(value() > 1f)
            // Ignore resets the filter to 1; the dialog is then dismissed so the next tool in the
            // loop opens its own.
            StandIn.click(tool.requireView().findViewById<View>(R.id.btn_ignore)!!)
            assertEquals(1f, value())
            (tool as androidx.fragment.app.DialogFragment).dismissAllowingStateLoss()
        }
    }

    @Test
    fun cropFramesFollowTheChosenRatioAndTheCropIsSaved() {
        StandIn.login("13800000032", vipDays = 30)
        val crop = open<CropImageFragment>("图片裁剪", "CropImageFragment")
        StandIn.pickPicture(main)
        val cropper = crop.requireView().findViewById<CropImageView>(R.id.cropImageView)!!
        // wholeImageRect stays null until the picked bitmap reaches the cropper, so this waits for
        // the picture to load.
        StandIn.idleUntil { cropper.wholeImageRect != null }
        val ratios = crop.requireView().findViewById<CropActionRadioGroup>(R.id.cropActionGroup)!!
        // The second option gives a square frame and the sixth a 16:9 one; on the 120x160 picture
        // the 16:9 frame is 120x67, and 1.791 lies within 0.05 of 1.778.
        StandIn.click(ratios.getChildAt(1))
        assertEquals(cropper.cropRect.width(), cropper.cropRect.height())
        StandIn.click(ratios.getChildAt(5))
        assertEquals(16f / 9, cropper.cropRect.width().toFloat() / cropper.cropRect.height(), 0.05f)
        StandIn.click(crop.requireView().findViewById<View>(R.id.btn_save)!!)
        // The crop is saved through the content resolver; the wait ends at the first insert.
        StandIn.idleUntil { shadowOf(app.contentResolver).insertStatements.isNotEmpty() }
    }
}
