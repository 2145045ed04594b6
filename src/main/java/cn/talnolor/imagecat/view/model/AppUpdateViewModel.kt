/*
 * Checks for a newer app build, then downloads and installs its APK. checkAppInfo reports either a
 * text message or the update data. downloadUpdateApk and installApp both derive the same local
 * path from the APK URL, so installApp finds the file only when given the URL that was downloaded.
 */
package cn.talnolor.imagecat.view.model

import android.content.Context
import androidx.lifecycle.ViewModel
import cn.talnolor.imagecat.ext.Result
import cn.talnolor.imagecat.repo.AppUpdateRepository
import cn.talnolor.imagecat.utils.availableFilePath
import com.blankj.utilcode.util.AppUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AppUpdateViewModel @Inject constructor(
    private val repository: AppUpdateRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    fun checkAppInfo(): Flow<Serializable> {
        return flow {
            when (val result = repository.getAppUpdateInfo()) {
                is Result.Error -> {
                    emit("网络错误,请重试")
                }
                is Result.ErrorMsg -> emit(result.msg)
                is Result.Success -> {
                    val appUpdatePo = result.data
                    // Only a version code strictly higher than the installed one is offered as an
                    // update, and an equal or lower one yields the up-to-date message. A version
                    // string that is not an integer makes toInt throw inside the flow.
                    if (appUpdatePo.version.toInt() > AppUtils.getAppVersionCode()) {
                        emit(appUpdatePo)
                    } else
                        emit("当前版本已经最新")
                }
            }
        }
    }

    fun downloadUpdateApk(apkUrl: String): Flow<Int> {
        val availableFilePath = availableFilePath(context)
        // Takes the text after the last slash, so a/b/app.apk gives app.apk; with no slash,
        // lastIndexOf returns -1 and the whole URL is used.
        val fileName: String = apkUrl.substring(apkUrl.lastIndexOf("/") + 1)
        return repository.downLoadApk(
            apkUrl,
            availableFilePath + File.separator + "download" + File.separator + fileName
        )
    }

    fun installApp(apkUrl: String) {
        val availableFilePath = availableFilePath(context)
        val fileName: String = apkUrl.substring(apkUrl.lastIndexOf("/") + 1)
        val path =
            availableFilePath + File.separator + "download" + File.separator + fileName
        if (File(path).exists()) {
            AppUtils.installApp(path)
        }
    }
}
