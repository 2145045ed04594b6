/*
 * Launches the app from StartActivity against StandIn's server and captures each screen it
 * reaches. run waits for the consent dialog, clicks its agree button, then builds the activity
 * that StartActivity started from the recorded intent and lets it settle. show prints the visible
 * text of the activity window and of each showing dialog fragment that has a view. It then draws
 * those windows into one bitmap sized by the activity window and writes it to target/screen-N.png,
 * where N counts calls in shots.
 */
package cn.talnolor.imagecat

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.talnolor.imagecat.view.activity.StartActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as its user would: the stand-in server on 127.0.0.1, then the launcher activity.
 * Prints what each screen shows and writes it to target/screen-N.png. Run it with
 * `mvn -B -ntp test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    private var shots = 0

    @Test
    fun run() {
        val server = StandIn.reset()
        println("stand-in server: ${server.baseUrl()}")
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The dialog appears only after the looper runs, so this waits until a DialogFragment is
        // showing with its view.
        StandIn.idleUntil { dialogs(start).isNotEmpty() }
        show(start)
        StandIn.click(dialogs(start).first().requireView().findViewById<Button>(R.id.btn_agree)!!)
        var next: android.content.Intent? = null
        StandIn.idleUntil { shadowOf(start).nextStartedActivity?.also { next = it } != null }
        // The class comes from the intent's component, and the same intent is passed in so the new
        // activity gets it from getIntent; next is set here because idleUntil throws rather than
        // return without a started activity.
        val main = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
        // Three seconds of looper time for delayed posts, then real time for background threads,
        // then the posts those threads left.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        Thread.sleep(1500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        show(main)
    }

    private fun dialogs(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true && it.view != null }

    private fun show(activity: Activity) {
        val windows = listOf(activity.window.decorView) + dialogs(activity).map { it.dialog!!.window!!.decorView }
        println("== ${activity.javaClass.simpleName}")
        windows.forEach { root -> texts(root).forEach { println("  $it") } }
        val base = windows.first()
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { w ->
            canvas.save()
            // Centres each window on the first: a 900x600 dialog over a 1080x1920 window is drawn
            // at (90, 660).
            canvas.translate((base.width - w.width) / 2f, (base.height - w.height) / 2f)
            w.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screen-${++shots}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${file.path}")
    }

    private fun texts(view: View): List<String> = when {
        // isShown is false for a view under any hidden ancestor, so hidden branches add nothing;
        // blank texts are dropped.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
