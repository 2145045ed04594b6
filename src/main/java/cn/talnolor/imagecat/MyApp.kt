/*
 * Sets up process-wide state at startup: it publishes itself through the static instance, reads
 * two manifest meta-data values, runs a reflection step on API 28 only, then starts an
 * InitAppThread and calls handBeforeAgree on it. Code elsewhere reaches the running app through
 * instance, which stays null until onCreate has run. exitApp finishes every activity that
 * ActivityUtils reports.
 */
package cn.talnolor.imagecat

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import cn.talnolor.imagecat.work.InitAppThread
import com.blankj.utilcode.util.ActivityUtils
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApp : Hilt_MyApp() {

    /**
     * Stays null when the manifest lacks the entry or the meta-data read fails, because the read
     * below runs inside runCatching.
     */
    var umengAppKey: String? = null
    var umengAppChannel: String? = null
    var initAppThread: InitAppThread? = null
    companion object {
        @JvmStatic
        var instance: MyApp? = null
    }
    override fun onCreate() {
        super.onCreate()
        instance = this

        // Any exception here is swallowed, including one from a null metaData bundle, and both
        // fields are then left null.
        kotlin.runCatching {
            val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            umengAppKey = info.metaData.getString("UMENG_APPKEY")
            umengAppChannel = info.metaData.getString("UMENG_CHANNEL")
        }

        // Matches API level 28 only, so no other release runs the reflection code.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            closeAndroidPDialog()
        }
        // start() is called before handBeforeAgree(), and the reference is kept so other code can
        // reach the thread later.
        initAppThread = InitAppThread(this).apply {
            start()
            handBeforeAgree()
        }
    }


    //绕过反射限制
    @SuppressLint("PrivateApi")
    private fun closeAndroidPDialog() {
        try {
            val aClass = Class.forName("android.content.pm.PackageParser\$Package")
            val declaredConstructor = aClass.getDeclaredConstructor(String::class.java)
            declaredConstructor.isAccessible = true
        } catch (_: Exception) {
        }
        // Gets the current ActivityThread through its static method and sets its
        // mHiddenApiWarningShown field to true; any failure is only logged.
        try {
            val cls = Class.forName("android.app.ActivityThread")
            var declaredMethod = cls.getDeclaredMethod("currentActivityThread")
            declaredMethod.isAccessible = true
            val activityThread = declaredMethod.invoke(null)
            val mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            Log.e("MyApp","closeAndroidPDialog",e)
        }
    }


    fun exitApp() {
        val activityList = ActivityUtils.getActivityList()
        // Goes from the last index down to the first, so the list is finished in reverse order.
        for (i in activityList.indices.reversed()) {
            activityList[i].finish()
        }
    }
}
