package cn.talnolor.imagecat.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentMyBinding
import cn.talnolor.imagecat.ext.AppStatManger
import cn.talnolor.imagecat.ext.Bus
import cn.talnolor.imagecat.ext.BusKey
import cn.talnolor.imagecat.ext.UmengEventSender
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.utils.startActivityFromSelf
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.ext.AppUpdateHelper
import cn.talnolor.imagecat.view.fragment.dialog.ContactDialog
import cn.talnolor.imagecat.view.fragment.dialog.FeedBackFragment
import cn.talnolor.imagecat.view.fragment.dialog.PayCenterFragment
import cn.talnolor.imagecat.view.fragment.dialog.UserDetailFragment
import cn.talnolor.imagecat.view.fragment.dialog.UserMsgListFragment
import cn.talnolor.imagecat.view.fragment.dialog.WebPageDialog
import cn.talnolor.imagecat.view.model.AppUpdateViewModel
import cn.talnolor.imagecat.view.model.LoginViewModel
import com.blankj.utilcode.util.SpanUtils
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyFragment : Hilt_MyFragment() {

    @Inject
    lateinit var appStatManger: AppStatManger

    private val showEventName: String
        get() = UmengEventSender.EVENT_NAVI_MY


    companion object {
        @JvmStatic
        fun newInstance(): MyFragment {
            return MyFragment()
        }

    }

    private val loginViewModel by activityViewModels<LoginViewModel>()

    private val appUpdateViewModel by activityViewModels<AppUpdateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, so this is registered once per instance in onCreate
        // rather than once per view; any other value is ignored.
        loginViewModel.loginLiveData.observe(this) {
            if ("login_info_update" == it) {
                loadUserInfo()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refresh the unread-message marker whenever the read state changes
        lifecycleScope.launch {
            // The subscription is tied to this fragment, and any change to the read state recounts
            // unread messages.
            Bus.with<Int>(BusKey.KEY_MSG_READ_STATE).register(this@MyFragment){
                loadMsgCount()
            }
        }

        // Logged-out users are sent to login first; the pay center opens only when a user is
        // stored.
        ofViewBinding().btnBuyVip.onClick {
            if (UserStore.getInstance().getUser() == null) {
                startActivityFromSelf(LoginActivity::class.java)
            } else {
                PayCenterFragment.newInstance().show(parentFragmentManager, "PayCenterFragment")
            }
        }

        // The avatar reacts only while logged out; a logged-in user's tap does nothing.
        ofViewBinding().ivUserIcon.onClick {
            if (UserStore.getInstance().getUser() == null) {
                startActivityFromSelf(LoginActivity::class.java)
            }
        }

        ofViewBinding().ivSetting.onClick {
            if (UserStore.getInstance().getUser() != null) {
                UserDetailFragment.newInstance().show(parentFragmentManager, "UserDetailFragment")
            } else {
                startActivityFromSelf(LoginActivity::class.java)
            }
        }

        ofViewBinding().tvFunVersion.text = getString(R.string.text_fun_version,"1.0.0")

        ofViewBinding().tvFunSuggestion.onClick {
            // The click is logged before the login check, so it is counted even when the user is
            // then sent to login.
            appStatManger.sendUmengEvent(UmengEventSender.EVENT_FEEDBACK)
            if (UserStore.getInstance().getUser() != null) {
                FeedBackFragment.newInstance().show(parentFragmentManager, "FeedBackFragment")
            } else {
                startActivityFromSelf(LoginActivity::class.java)
            }
        }

        ofViewBinding().tvFunUserMsg.onClick {
            if (UserStore.getInstance().getUser() != null) {
                UserMsgListFragment.newInstance().show(parentFragmentManager, "UserMsgListFragment")
            } else {
                startActivityFromSelf(LoginActivity::class.java)
            }
        }

        ofViewBinding().tvFunContact.onClick {
            appStatManger.sendUmengEvent(UmengEventSender.EVENT_CONTACT_SERVICE)
            ContactDialog.newInstance().show(parentFragmentManager, "ContactDialog")
        }

        ofViewBinding().tvFunPrivancy.onClick {
            WebPageDialog.newInstance("http://app.example/yszc.html")
                .show(parentFragmentManager, "WebPageDialog")
        }

        ofViewBinding().tvFunUserAgreement.onClick {
            WebPageDialog.newInstance("http://app.example/yhxy.html")
                .show(parentFragmentManager, "WebPageDialog")
        }

        ofViewBinding().tvFunCheckVersion.onClick {
            checkAppUpdate()
        }
    }

    private fun checkAppUpdate() {
        lifecycleScope.launch {
            AppUpdateHelper.checkVersion(appUpdateViewModel,requireActivity(),true)
        }
    }

    /**
     * Refreshes the user state every time the fragment becomes visible again, for example after
     * returning from LoginActivity.
     */
    override fun onStart() {
        super.onStart()
        loadUserInfo()
    }

    /**
     * Every branch sets the button's text and visibility explicitly because this runs again on
     * each start and after login updates, so a state left by an earlier call must always be
     * overwritten.
     */
    private fun loadUserInfo() {
        val userPo = UserStore.getInstance().getUser()
        if (userPo != null) {
            ofViewBinding().ivUserIcon.setImageResource(R.mipmap.image_login)
            ofViewBinding().tvLoginStatus.text = userPo.phone
            if (userPo.isVip()) {
                ofViewBinding().tvVipMainTitle.text = getString(R.string.text_vip1_main_title)
                ofViewBinding().tvVipSecondTitle.text =
                    getString(R.string.text_vip1_second_title, userPo.endTimeFormat())
                ofViewBinding().btnBuyVip.text = getString(R.string.text_vip_resume_buy)
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift for permanent VIP users.
                if(userPo.isVipForever()){
                    ofViewBinding().btnBuyVip.visibility = View.INVISIBLE
                }else{
                    ofViewBinding().btnBuyVip.visibility = View.VISIBLE
                }
            } else {
                ofViewBinding().tvVipMainTitle.text = getString(R.string.text_vip0_main_title)
                ofViewBinding().tvVipSecondTitle.text = getString(R.string.text_vip0_second_title)
                ofViewBinding().btnBuyVip.text = getString(R.string.text_vip_buy)
                ofViewBinding().btnBuyVip.visibility = View.VISIBLE
            }
        } else {
            ofViewBinding().ivUserIcon.setImageResource(R.mipmap.image_no_login)
            ofViewBinding().tvLoginStatus.text = getString(R.string.text_no_login)
            ofViewBinding().tvVipMainTitle.text = getString(R.string.text_vip0_main_title)
            ofViewBinding().tvVipSecondTitle.text = getString(R.string.text_vip0_second_title)
            ofViewBinding().btnBuyVip.text = getString(R.string.text_vip_buy)
            ofViewBinding().btnBuyVip.visibility = View.VISIBLE
        }
    }

    internal fun loadMsgCount() {
        lifecycleScope.launch {
            // Each call starts another collector in the fragment's lifecycle scope, and all of
            // them stop only when that scope is cancelled.
            loginViewModel.unreadMsg().collectLatest {
                val tvFunUserMsg = ofViewBinding().tvFunUserMsg
                // The red dot shows only for a positive count; zero or below restores the plain
                // label.
                if (it > 0) {
                    SpanUtils.with(tvFunUserMsg).append(getString(R.string.text_fun_user_msg))
                        .appendSpace(5)
                        .appendImage(R.drawable.shape_red_dot, 3)
                        .create()
                } else {
                    tvFunUserMsg.text = getString(R.string.text_fun_user_msg)
                }
            }
        }
    }

    override fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): FragmentMyBinding {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentMyBinding.inflate(inflater,container,false)

    }

    /**
     * Each time the tab is shown, the show event is logged and the unread count is reloaded.
     */
    override fun onShow() {
        appStatManger.sendUmengEvent(showEventName)
        loadMsgCount()
    }

}
