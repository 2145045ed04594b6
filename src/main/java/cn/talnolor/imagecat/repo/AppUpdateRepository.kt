/*
 * Fetches app update info from the remote service and downloads an APK to disk as a flow of
 * progress codes. getAppUpdateInfo runs on the IO dispatcher and maps the response into Success,
 * ErrorMsg or Error. downLoadApk emits 200 at once if the file already exists. Otherwise it
 * downloads the body and passes its own collector to saveFile. saveFile streams into a temp file
 * and emits percentages, then renames the file and emits 200, or 500 on failure.
 */
package cn.talnolor.imagecat.repo

import cn.talnolor.imagecat.api.RemoteService
import cn.talnolor.imagecat.entity.AppUpdatePo
import cn.talnolor.imagecat.ext.Result
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

@Singleton
class AppUpdateRepository @Inject constructor(
        private val messHttpService: RemoteService
) {
    /**
     * Exceptions from the request or the JSON conversion become Result.Error rather than
     * propagating, so callers only branch on the result type.
     */
    suspend fun getAppUpdateInfo(): Result<AppUpdatePo> {
        // 从网络加载
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val rep = messHttpService.checkAppVersion("official")
                if (rep.isSucc()) {
                    val po: AppUpdatePo = rep.rjson.toJavaObject(AppUpdatePo::class.java)
                    Result.Success(po)
                } else {
                    Result.ErrorMsg(rep.message)
                }
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    fun downLoadApk(url: String, filePath: String): Flow<Int> {
        return flow {
            // Any existing file at filePath counts as finished; its size and contents are not
            // checked.
            if (File(filePath).exists()) {
                emit(200)
                return@flow
            }
            val body = messHttpService.download(url)
            // Passing this lets saveFile emit into the same flow, so every emission runs on the IO
            // dispatcher chosen by flowOn.
            saveFile(body, filePath, this)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Writes the body to "<filePath>-temp", emitting the progress in percent,
     * then renames it to [filePath] and emits 200, or 500 on failure.
     */
    private suspend fun saveFile(responseBody: ResponseBody, filePath: String, emitter: FlowCollector<Int>) {
        val bar = 2048
        val temp = "$filePath-temp"
        var inputS: InputStream? = null
        var fs: FileOutputStream? = null
        val buffer = ByteArray(bar)
        var len: Int
        val tempFile = File(temp)
        val targetFile = File(filePath)
        try {
            inputS = responseBody.byteStream()
            val total = responseBody.contentLength()
            var too = 0L

            val parentDir: File = tempFile.parentFile ?: throw FileNotFoundException("target file has no dir.")
            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }
            if (!tempFile.exists()) {
                tempFile.createNewFile()
            }

            fs = FileOutputStream(tempFile)
            while (inputS.read(buffer).also { len = it } != -1) {
                fs.write(buffer, 0, len)
                // With a total of 10000 bytes and 4096 read so far, the next emission is 100 *
                // 4096 / 10000 = 40.
                too += len.toLong()
                // Progress needs the length; without one only the end is reported.
                if (total > 0) emitter.emit((100 * too / total).toInt())
            }
            fs.flush()
            // 200 and 500 lie outside the 0–100 percent range, so collectors can tell completion
            // and failure apart from progress.
            if (tempFile.renameTo(targetFile)) {
                emitter.emit(200)
            } else {
                emitter.emit(500)
            }
        } catch (e: Exception) {
            LogUtils.eTag("SettingRepository", e)
            emitter.emit(500)
        } finally {
            // errors while closing are ignored
            runCatching {
                inputS?.close()
                fs?.close()
            }
        }
    }
}
