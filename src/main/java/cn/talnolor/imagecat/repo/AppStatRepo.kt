/*
 * Sends install and activation statistics through RemoteService on the IO dispatcher, catching any
 * Exception so a failed report does not reach the caller.
 */
package cn.talnolor.imagecat.repo

import cn.talnolor.imagecat.api.RemoteService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Injected as one shared instance.
 */
@Singleton
class AppStatRepo @Inject constructor(private val messHttpService: RemoteService) {

    /**
     * Passes all seven arguments unchanged and in order to RemoteService.apkInstall, discarding
     * its response.
     */
    suspend fun apkInstall(
        idMd5: String, id: String, channel: String, versionName: String,
        osName: String, osVersion: String, time: Long
    ) {
        withContext(Dispatchers.IO) {
            try {
                messHttpService.apkInstall(idMd5,id, channel, versionName, osName, osVersion, time)
            } catch (e: Exception) {
                // statistics failures are ignored
            }
        }
    }

    /**
     * Same flow as apkInstall, but calls RemoteService.apkActive.
     */
    suspend fun apkActive(
        idMd5: String, id: String, channel: String, versionName: String,
        osName: String, osVersion: String, time: Long
    ) {
        withContext(Dispatchers.IO) {
            try {
                messHttpService.apkActive(idMd5,id, channel, versionName, osName, osVersion, time)
            } catch (e: Exception) {
                // statistics failures are ignored
            }
        }
    }
}
