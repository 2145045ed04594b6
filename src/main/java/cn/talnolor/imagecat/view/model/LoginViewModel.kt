/*
 * Turns LoginRepo calls into cold flows, so each collection repeats the request. Calls that sign a
 * user in also fetch the user info and store it in UserStore's shared instance. Logout and logoff
 * clear that store only when the server call succeeded.
 */
package cn.talnolor.imagecat.view.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.talnolor.imagecat.entity.UserPo
import cn.talnolor.imagecat.ext.Result
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.repo.LoginRepo
import cn.talnolor.imagecat.utils.md5Encode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Every flow here emits exactly one value.
 */
class LoginViewModel @Inject constructor(private val loginRepo: LoginRepo) : ViewModel() {

    /**
     * Screens post "login_info_update" here after the login state changed.
     */
    val loginLiveData = MutableLiveData<String>()

    /**
     * The saved login's user, or null when there is none or it can't be loaded.
     */
    fun observerUserInfo(): Flow<UserPo?> = flow {
        // With no saved login, no request is made at all.
        emit(if (UserStore.getInstance().readLoginStore() == null) null else loadUser())
    }

    /**
     * Always asks the server, whether or not a login is saved.
     */
    fun queryVipInfo(): Flow<UserPo?> = flow { emit(loadUser()) }

    fun keyLogin(token: String): Flow<Boolean> = flow {
        // The && short-circuits, so user info is fetched only after a successful login. A login
        // whose user-info request fails still emits false.
        emit(loginRepo.keyLogin(token) is Result.Success && loadUser() != null)
    }

    fun smsLogin(phone: String, code: String): Flow<Boolean> = flow {
        emit(loginRepo.smsLogin(phone, code) is Result.Success && loadUser() != null)
    }

    /**
     * vct is the request time, mpv = md5(phone + vct).
     */
    fun smsSend(phone: String): Flow<Boolean> = flow {
        val vct = System.currentTimeMillis().toString()
        // For example, phone 123 and vct 456 hash the string 123456.
        emit(loginRepo.sendSms(phone, vct, md5Encode(phone + vct)) is Result.Success)
    }

    fun logout(): Flow<Boolean> = flow { emit(endSession(loginRepo.logout())) }

    fun logoff(): Flow<Boolean> = flow { emit(endSession(loginRepo.logoff())) }

    fun unreadMsg(): Flow<Int> = flow {
        val result = loginRepo.unreadMsgCount()
        // A failed request emits 0, the same value as having no messages.
        emit(if (result is Result.Success) result.data else 0)
    }

    private suspend fun loadUser(): UserPo? {
        val result = loginRepo.userInfo()
        return if (result is Result.Success) {
            // Stored before returning; a failure leaves UserStore as it was.
            UserStore.getInstance().setUser(result.data)
            result.data
        } else null
    }

    private fun endSession(result: Result<Boolean>): Boolean {
        if (result is Result.Success) UserStore.getInstance().clear()
        return result is Result.Success
    }
}
