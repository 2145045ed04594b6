package cn.talnolor.imagecat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.datastore.preferences.core.edit
import cn.talnolor.imagecat.api.RemoteService
import cn.talnolor.imagecat.entity.UserPo
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.repo.LoginRepo
import cn.talnolor.imagecat.view.model.LoginViewModel
import kotlinx.coroutines.flow.first
import cn.talnolor.imagecat.utils.dataStore
import java.io.File
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLog
import standin.StandInServer

/**
 * The stand-in server of stubs/, started once and set as the app's base URL before the app makes
 * its first request.
 */
object StandIn {
    private val first: StandInServer by lazy {
        StandInServer(0, Paths.get("stubs/data")).also { System.setProperty("imagecat.baseUrl", it.baseUrl()) }
    }

    val server: StandInServer get() = restarted ?: first

    /**
     * Starts each test logged out, without the consent or install flag, against the server. The
     * store and the DataStore are process-wide, so earlier tests leave their state in them.
     */
    fun reset(): StandInServer {
        UserStore.getInstance().clear()
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
        return server
    }

    /** Logs in through the app's own SMS login, as a member for [vipDays] > 0. */
    fun login(phone: String, vipDays: Int = 0): UserPo = runBlocking {
        val vm = LoginViewModel(LoginRepo(RemoteService.getInstance(RuntimeEnvironment.getApplication())))
        check(vm.smsSend(phone).first() && vm.smsLogin(phone, server.smsCode(phone)).first())
        if (vipDays > 0) server.setVip(phone, vipDays)
        vm.queryVipInfo().first()!!
    }

    /** With the server stopped for [block]; it comes back on the same port. */
    fun offline(block: () -> Unit) {
        val port = java.net.URI(server.baseUrl()).port
        server.stop()
        try {
            block()
        } finally {
            restarted = StandInServer(port, Paths.get("stubs/data"))
        }
    }

    private var restarted: StandInServer? = null

    /** The app's own init after the privacy consent, as StartActivity runs it. */
    fun afterConsent() {
        val init = (RuntimeEnvironment.getApplication() as MyApp).initAppThread!!
        init.handAfterAgree()
        idleUntil { init.isFinished }
    }

    /**
     * Answers the picker the app opened with a picture: a gradient, or one flat colour, or a file
     * that is no picture. Needs native graphics.
     */
    fun pickPicture(activity: Activity, uniform: Boolean = false, broken: Boolean = false) {
        lateinit var request: ShadowActivity.IntentForResult
        // Activities started from fragments are queued here too; the picker is the one to answer.
        idleUntil {
            request = shadowOf(activity).nextStartedActivityForResult ?: return@idleUntil false
            request.intent.action == Intent.ACTION_GET_CONTENT
        }
        val picture = File(activity.cacheDir, "picture-${System.nanoTime()}.png")
        if (broken) {
            picture.writeText("not a picture")
        } else {
            val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
            for (y in 0 until 160) for (x in 0 until 120) {
                bitmap.setPixel(x, y, if (uniform) Color.RED else Color.rgb(x * 2, y, 128))
            }
            picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }

    /** The Umeng events sent in this test, in order (the stand-in logs them). */
    fun umengEvents(): List<String> = ShadowLog.getLogsForTag("MobclickAgent").map { it.msg.removePrefix("event ") }

    /** The fragment shown under [tag], once its view is there. */
    fun <T : Fragment> shown(activity: FragmentActivity, tag: String): T {
        idleUntil { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentByTag(tag) as T
    }

    /** Clicks as a user would: QMUI's onClick ignores a click within 200 ms of the last one. */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        check(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets [ms] of real time pass with the main looper running. */
    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        idleUntil(ms + 5000) { System.currentTimeMillis() >= end }
    }

    /**
     * Runs the main looper, its clock going on with real time, until [done] holds, while IO
     * threads do their part.
     */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
