/*
 * Runs a key-based login as soon as the activity is created, using KeyLoginDelegate, and reacts to
 * its callbacks. When a token arrives, LoginViewModel performs the login, and the result decides
 * the next step. Success closes the key login page and finishes the activity. Failure only hides
 * the loading state. If no token is obtained, the key login page is closed and an SMS login
 * fragment is shown instead.
 */
package cn.talnolor.imagecat.view.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.ActivityLoginBinding
import cn.talnolor.imagecat.ext.KeyLoginDelegate
import cn.talnolor.imagecat.view.fragment.login.LoginSmsFragment
import cn.talnolor.imagecat.view.model.LoginViewModel
import com.blankj.utilcode.util.LogUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), KeyLoginDelegate.KeyLoginCallBack {
    companion object {
        const val TAG = "LoginActivity"
    }

    private lateinit var binding: ActivityLoginBinding
    internal lateinit var keyLoginDelegate: KeyLoginDelegate
    private val loginViewModel by viewModels<LoginViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        keyLoginDelegate = KeyLoginDelegate(this)
        // The callback is registered before oneKeyLogin starts, so the token result reaches
        // onGetLoginToken.
        keyLoginDelegate.setKeyLoginCallBack(this)
        keyLoginDelegate.oneKeyLogin()
    }


    override fun onGetLoginToken(
        isOk: Boolean,
        token: String?
    ) {
        if (isOk) {
            // A successful result with a null token does nothing: there is no login attempt and no
            // SMS fallback.
            token?.let {
                LogUtils.dTag(TAG, "login key token received")

                // Close the key login page on success, otherwise just stop its loading state
                lifecycleScope.launch {
                    // Collection runs in lifecycleScope, so it is cancelled when the activity is
                    // destroyed.
                    loginViewModel.keyLogin(token).collectLatest {

                        if(it){
                            keyLoginDelegate.quitLoginPage()
                            finish()
                        }else{
                            keyLoginDelegate.hideLoginLoading()
                        }
                    }
                }
            }
        } else {
            keyLoginDelegate.quitLoginPage()
            switchToSmsLogin()
        }
    }

    private fun switchToSmsLogin() {
        supportFragmentManager.beginTransaction().add(R.id.login_fragment_container, LoginSmsFragment())
            .commit()
    }

    /**
     * Leaving key login ends the whole activity rather than falling back to SMS.
     */
    override fun onQuitKeyLogin() {
        keyLoginDelegate.quitLoginPage()
        finish()
    }
}
