/*
 * Collects app and device details once at construction, then sends install and active usage
 * reports through AppStatRepo. bindUserId must run first: until it does, apkInstall and apkActive
 * return without doing anything. Each report is launched as its own coroutine on
 * Dispatchers.Default under one shared Job, so the calls return at once and do not wait for the
 * repository.
 */
package cn.talnolor.imagecat.ext

import android.content.Context
import android.os.Build
import cn.talnolor.imagecat.MyApp
import cn.talnolor.imagecat.repo.AppStatRepo
import cn.talnolor.imagecat.utils.md5Encode
import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 用户统计
 * 首转激活
 * */
class AppStatManger(
    private val repository: AppStatRepo,
    private val context: Context
) {

    /**
     * Set only by bindUserId; the install and active reports are sent only once it is true.
     */
    private var ready = false
    /**
     * Installation id and its MD5 hash; both stay empty until bindUserId fills them.
     */
    private var idString = ""
    private var idMd5 = ""

    private val coroutineContext: CoroutineDispatcher = Dispatchers.Default
    /**
     * Parent of every report coroutine launched here.
     */
    private val job: CompletableJob = Job()
    private val coroutineScope = CoroutineScope(coroutineContext + job)

    private var versionName: String
    private var channelString: String
    private var osName: String
    private var osVersionNum: String

    private val isReady: Boolean
        get() = ready

    init {
        // 应用版本
        versionName = try {
            // A lookup failure, or a null versionName tripping the !!, falls back to "1.0.0".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        } catch (ex: Exception) {
            "1.0.0"
        }

        // 应用渠道
        channelString = MyApp.instance?.umengAppChannel.orEmpty()

        // 设备型号
        osName = Build.MODEL

        // 设备版本
        osVersionNum = Build.VERSION.RELEASE
    }

    fun bindUserId(id: String) {
        // The stored identifier is read from Installation.instance.id(), and ready is set only
        // after both fields are filled.
        idString = Installation.instance.id()
        idMd5 = md5Encode(idString)
        ready = true
    }

    fun sendUmengEvent(key: String) =
        UmengEventSender.sendEvent(context, key)

    fun apkInstall() {
        // 未绑定标识前不统计
        if (!isReady) return
        coroutineScope.launch {
            // 首次安装
            val day = TimeUtils.getNowMills()
            repository.apkInstall(
                idMd5 = idMd5, id = idString, channel = channelString,
                versionName = versionName, osName = osName, osVersion = osVersionNum, time = day
            )
        }
    }

    fun apkActive() {
        // 未绑定标识前不统计
        if (!isReady) return
        coroutineScope.launch {
            // 活跃
            val day = TimeUtils.getNowMills()
            repository.apkActive(
                idMd5 = idMd5, id = idString, channel = channelString,
                versionName = versionName, osName = osName, osVersion = osVersionNum, time = day
            )
        }
    }
}
