/*
 * Holds the signed-in user in memory and saves login credentials to a SharedPreferences file named
 * by SHARE_USERINFO_KEY through SPUtils. The two are independent: setUser writes nothing to disk
 * and writeLoginStore sets no user. clear resets both.
 */
package cn.talnolor.imagecat.ext

import cn.talnolor.imagecat.entity.LoginStore
import cn.talnolor.imagecat.entity.UserPo

import com.blankj.utilcode.util.SPUtils

class UserStore {

    companion object {
        const val SHARE_USERINFO_KEY = "share_userinfo_key"

        @Volatile
        private var instance: UserStore? = null

        /**
         * Double-checked locking: the volatile field lets later calls skip the lock. The second
         * null check inside synchronized stops two racing threads from each building an instance.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: UserStore().also { instance = it }
        }
    }

    private var userPo: UserPo? = null

    fun setUser(userPo: UserPo) {
        this.userPo = userPo
    }

    fun getUser(): UserPo? {
        return userPo
    }

    fun clear() {
        userPo = null
        clearLoginStore()
    }

    /**
     * Looks only at the in-memory user, never the saved credentials. The callback runs
     * synchronously with (false, null) when no user is set.
     */
    fun queryLogin(call: (Boolean, UserPo?) -> Unit) {
        userPo.let {

            if (it == null) {
                call(false, null)
            } else {
                call(true, it)
            }
        }
    }

    fun writeLoginStore(store: LoginStore) {
        SPUtils.getInstance(SHARE_USERINFO_KEY).run {
            put("userId", store.userId)
            put("token", store.token)
            put("sessionId", store.sessionId)
        }
    }

    /**
     * Any value that was never written reads back as the empty default. For example, a saved
     * userId and token with no sessionId gives null. Note that the constructor takes sessionId
     * first.
     */
    fun readLoginStore(): LoginStore? {
        SPUtils.getInstance(SHARE_USERINFO_KEY).run {
            val userId = getString("userId", "")
            val token = getString("token", "")
            val sessionId = getString("sessionId","")
            return if (userId.isNotEmpty() && token.isNotEmpty() && sessionId.isNotEmpty()) {
                LoginStore(sessionId, userId, token)
            } else {
                null
            }
        }
    }

    private fun clearLoginStore() {
        SPUtils.getInstance(SHARE_USERINFO_KEY).clear()
    }
}
