/*
 * Wraps RemoteService calls for key login, SMS login, sending an SMS, logout, logoff, user info
 * and the unread-message count. Each call runs on Dispatchers.IO and its ResultRep is mapped into
 * Result. The five Boolean calls share call. userInfo and unreadMsgCount repeat the same
 * try-and-map shape but convert the payload.
 */
package cn.talnolor.imagecat.repo

import cn.talnolor.imagecat.api.RemoteService
import cn.talnolor.imagecat.entity.UserPo
import cn.talnolor.imagecat.ext.Result
import cn.talnolor.imagecat.ext.ResultRep
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Login, session and account calls. A reply with isSucc false becomes ErrorMsg with the server's
 * message, and thrown failures become Error.
 */
@Singleton
class LoginRepo @Inject constructor(private val httpService: RemoteService) {

    suspend fun keyLogin(token: String): Result<Boolean> = call { httpService.keyLogin(token) }

    suspend fun smsLogin(phone: String, mobileCode: String): Result<Boolean> =
        call { httpService.smsLogin(phone, mobileCode) }

    suspend fun sendSms(phone: String, vct: String, mpv: String): Result<Boolean> =
        call { httpService.sendSms(phone, vct, mpv) }

    suspend fun logout(): Result<Boolean> = call { httpService.logout() }

    suspend fun logoff(): Result<Boolean> = call { httpService.logoff() }

    suspend fun userInfo(): Result<UserPo> = withContext(Dispatchers.IO) {
        try {
            val rep = httpService.userInfo()
            // The JSON payload is converted to UserPo with fastjson. An exception thrown by that
            // conversion is caught below and returned as Error.
            if (rep.isSucc) Result.Success(rep.rjson.toJavaObject(UserPo::class.java))
            else Result.ErrorMsg(rep.message)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    suspend fun unreadMsgCount(): Result<Int> = withContext(Dispatchers.IO) {
        try {
            val rep = httpService.unreadMsgCount()
            // The payload is taken as text and parsed as an Int. A null or non-numeric payload
            // gives 0 rather than a failure: "7" becomes 7, and "abc" becomes 0.
            if (rep.isSucc) Result.Success(rep.rstring?.toIntOrNull() ?: 0)
            else Result.ErrorMsg(rep.message)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * request is invoked inside withContext, so the network call runs on the IO dispatcher
     * whichever thread calls the repository.
     */
    private suspend fun call(request: suspend () -> ResultRep): Result<Boolean> =
        withContext(Dispatchers.IO) {
            try {
                val rep = request()
                // The payload is ignored, and success carries only true.
                if (rep.isSucc) Result.Success(true) else Result.ErrorMsg(rep.message)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
}
