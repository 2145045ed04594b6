/*
 * Sends feedback text and contact details through RemoteService on the IO dispatcher. Success is
 * reported as Success(true), a response with isSucc false as ErrorMsg carrying its message, and a
 * thrown Exception as Error.
 */
package cn.talnolor.imagecat.repo

import cn.talnolor.imagecat.api.RemoteService
import cn.talnolor.imagecat.ext.Result

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class FeedBackRepo @Inject constructor(
    private val httpService: RemoteService
) {

    /**
     * 问题反馈
     */
    suspend fun feedback(content: String, contact: String): Result<Boolean> = withContext(Dispatchers.IO) {
        try {
            val re = httpService.feedback(content, contact)
            if (re.isSucc) {
                Result.Success(true)
            } else {
                Result.ErrorMsg(re.message)
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
