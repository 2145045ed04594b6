/*
 * Gates app launch on the user's privacy consent and then opens MainActivity. onCreate reads the
 * consent flag from the DataStore preferences and either continues or shows UserPrivateDialog,
 * where declining closes the activity. next() waits for the app's init thread if it is still
 * running, then goMain() reports a first-install event once and waits up to five seconds for user
 * info before moving on. The activity's own MainScope runs the consent check and the init
 * callback, lifecycleScope runs the login wait, and onDestroy cancels the MainScope.
 */
package cn.talnolor.imagecat.view.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import cn.talnolor.imagecat.MyApp
import cn.talnolor.imagecat.ext.AppStatManger
import cn.talnolor.imagecat.ext.Installation
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.utils.dataStore
import cn.talnolor.imagecat.utils.keyAppInstall
import cn.talnolor.imagecat.utils.keyUserAgreePrivate
import cn.talnolor.imagecat.utils.startFromSelf
import cn.talnolor.imagecat.view.fragment.dialog.UserPrivateDialog
import cn.talnolor.imagecat.view.model.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

@AndroidEntryPoint
class StartActivity : Hilt_StartActivity(), CoroutineScope by MainScope() {

    @Inject
    lateinit var appStatManger: AppStatManger

    private val loginVm by viewModels<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The DataStore read suspends, so the consent check runs in a coroutine instead of
        // blocking onCreate.
        launch {
            if (getUserAgree()) {
                next()
            } else {
                UserPrivateDialog.newInstance().setAction(object : UserPrivateDialog.Action {
                    override fun onButtonAction(dialog: DialogFragment, isAgree: Boolean) {
                        if (isAgree) {
                            dialog.dismissAllowingStateLoss()
                            next()
                        } else {
                            finish()
                        }
                    }
                }).show(supportFragmentManager, "UserPrivateDialog")
            }
        }
    }

    /**
     * first() takes one snapshot of the preferences, and a missing key counts as false, so a fresh
     * install shows the dialog.
     */
    private suspend fun getUserAgree(): Boolean {
        return applicationContext.dataStore.data
            .map {
                it[keyUserAgreePrivate] ?: false
            }.first()
    }

    /**
     * The install flag stays false until writeAppInstall stores true, so apkInstall is reported
     * only once per stored data.
     */
    private suspend fun getAppInstall(): Boolean {
        return applicationContext.dataStore.data
            .map {
                it[keyAppInstall] ?: false
            }.first()
    }

    private suspend fun writeAppInstall(){
        applicationContext.dataStore.edit { mutablePreferences ->
            mutablePreferences[keyAppInstall] = true
        }
    }

    /**
     * If init is still running, goMain is deferred through finishCallback and relaunched in this
     * MainScope. Cancelling that scope in onDestroy means the callback does nothing once the
     * screen is gone.
     */
    private fun next() {
        MyApp.instance?.initAppThread?.apply {
            if (!isFinished) {
                finishCallback = {
                    launch {
                        goMain()
                    }
                }
                handAfterAgree()
            } else {
                //去主页，同时登录，如果登录超时，就以不登录态进入app，如果登录和获取数据都成功，则以登录态进入app
                goMain()
            }
        }
    }

    private fun goMain() {
        //uuid 标识
        appStatManger.bindUserId(Installation.instance.id())

        // Here lifecycleScope is used, so this work also stops when the activity is destroyed.
        lifecycleScope.launch {
            //app_install 事件
            if (!getAppInstall()) {
                appStatManger.apkInstall()
                writeAppInstall()
            }
            try {
                // If no user info arrives within 5000 ms, a TimeoutCancellationException is
                // thrown, caught below, and the app is entered without a logged-in user.
                withTimeout(5000){
                    loginVm.observerUserInfo().collectLatest {
                        // A null emission still goes to the main page, just without storing a
                        // user.
                        it?.also { po ->
                            UserStore.getInstance().setUser(po)
                        }
                        innerGoMain()
                    }
                }

            }catch (e:Exception){
                // A scope cancelled because the screen is gone stops here; the timeout and other
                // errors go on to the main page.
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                innerGoMain()
            }
        }
    }

    private fun innerGoMain(){
        // Fullscreen is cleared before leaving so the system bars come back.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        startFromSelf(this, MainActivity::class.java)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
