/*
 * Runs SDK initialisation on its own Looper thread. start() spawns the thread and blocks until
 * run() has created the handler; after that, handBeforeAgree() and handAfterAgree() post messages
 * that InitHandler executes on that thread. The after-agree path also queues a quit message, so
 * the looper stops after the full initialisation, the finish callback and setting finished.
 * mReady, mRunning and mHandler are shared between caller and worker under mReadyFence, and calls
 * made while the thread is not ready are dropped silently.
 */
package cn.talnolor.imagecat.work

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import cn.talnolor.imagecat.MyApp
import cn.talnolor.imagecat.ext.Installation
import cn.talnolor.imagecat.ext.WxSupport

import com.blankj.utilcode.util.Utils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import java.lang.ref.WeakReference

/**
 * 在单独的 Looper 线程中初始化各 SDK
 */
class InitAppThread(private val context: Context) : Runnable {

    /**
     * True only while mHandler exists and the looper is running or about to run; read and written
     * under mReadyFence.
     */
    private var mReady = false

    private val mReadyFence = Object()

    /**
     * Stops a second thread while one lives; it is cleared when the loop exits, so start() may be
     * called again afterwards.
     */
    private var mRunning = false

    private var mHandler: InitHandler? = null

    /**
     * Written on the init thread without the lock; isFinished can be read from any thread.
     */
    private var finished = false

    /**
     * Invoked on the init thread, not the caller's, just before its looper quits.
     */
    var finishCallback: (() -> Unit)? = null

    val isFinished get() = finished

    companion object {
        const val TAG = "InitAppThread"

        private const val MSG_HAND_BEFORE_AGREE = 1
        private const val MSG_HAND_AFTER_AGREE = 2
        private const val MSG_QUIT = 3
    }

    /**
     * The while loop re-checks mReady, so a spurious wakeup or an interrupt cannot return while
     * mHandler is still null.
     */
    fun start() {
        Log.d(TAG, "start")
        synchronized(mReadyFence) {
            if (mRunning) {
                Log.w(TAG, "InitAppThread thread already running")
                return
            }
            mRunning = true
            Thread(this, TAG).start()

            while (!mReady) {
                try {
                    mReadyFence.wait()
                } catch (ie: InterruptedException) {
                    // ignore
                }

            }
        }
    }

    fun handBeforeAgree() {
        synchronized(mReadyFence) {
            if (!mReady) {
                return
            }
        }
        // Only queues the message; beforeAgree() runs later on the init thread, so this returns at
        // once.
        mHandler!!.sendMessage(mHandler!!.obtainMessage(MSG_HAND_BEFORE_AGREE))
    }

    fun handAfterAgree() {
        synchronized(mReadyFence) {
            if (!mReady) {
                return
            }
        }
        mHandler!!.sendMessage(mHandler!!.obtainMessage(MSG_HAND_AFTER_AGREE))
        // Messages are handled in the order sent, so initialisation completes before the quit
        // message stops the looper.
        quit()
    }

    private fun quit() {
        mHandler!!.sendMessage(mHandler!!.obtainMessage(MSG_QUIT))
    }

    override fun run() {
        // Must precede creating InitHandler, since the no-argument Handler binds to the current
        // thread's looper.
        Looper.prepare()
        synchronized(mReadyFence) {
            mHandler = InitHandler(this)
            mReady = true
            // Wakes the caller blocked in start().
            mReadyFence.notify()
        }
        // Blocks here until MSG_QUIT calls quit() on this looper.
        Looper.loop()
        Log.d(TAG, "InitAppThread exiting")
        // Reset so later hand calls return early and a new start() can spawn a fresh thread.
        synchronized(mReadyFence) {
            mReady = false
            mRunning = false
            mHandler = null
        }
    }

    private fun beforeAgree() {
        UMConfigure.preInit(context, MyApp.instance?.umengAppKey, MyApp.instance?.umengAppChannel)
    }

    private fun afterAgree() {
        Installation.instance.init(context)
        // Precondition: context must be an Application, otherwise this cast throws
        // ClassCastException on the init thread.
        Utils.init(context as Application)
        configUmeng(context)
        WxSupport.getInstance().initSdk(context)
    }

    private class InitHandler(thread: InitAppThread) : Handler() {
        /**
         * Weak reference so queued messages don't keep the owner alive; if it is collected,
         * messages are dropped with a warning.
         */
        private val mThreadRef = WeakReference(thread)

        override fun handleMessage(inputMessage: Message) {
            val what = inputMessage.what

            val thread = mThreadRef.get()
            if (thread == null) {
                Log.w(TAG, "InitHandler.handleMessage: thread is null")
                return

            }
            when (what) {
                MSG_HAND_BEFORE_AGREE -> {
                    thread.beforeAgree()
                }
                MSG_HAND_AFTER_AGREE -> {
                    thread.afterAgree()
                }
                MSG_QUIT -> {
                    thread.finishCallback?.invoke()
                    thread.finished = true
                    Looper.myLooper()!!.quit()
                }
                else -> throw RuntimeException("Unhandled msg what=$what")

            }
        }
    }


    /**
     * 配置友盟
     * @param context
     */
    private fun configUmeng(context: Context) {
        //关闭友盟日志输出
        UMConfigure.setLogEnabled(false)
        //友盟APP初始化
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "")
        //进行页面点击自动统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }
}
