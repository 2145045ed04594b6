package cn.talnolor.imagecat

import android.os.Looper
import cn.talnolor.imagecat.ext.UserStore
import java.nio.file.Paths
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The stand-in server of stubs/, started once and set as the app's base URL before the app makes
 * its first request.
 */
object StandIn {
    val server: StandInServer by lazy {
        StandInServer(0, Paths.get("stubs/data")).also { System.setProperty("imagecat.baseUrl", it.baseUrl()) }
    }

    /** Starts each test logged out against the server. */
    fun reset(): StandInServer {
        UserStore.getInstance().clear()
        return server
    }

    /** Runs the main looper until [done] holds, while IO threads do their part. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
