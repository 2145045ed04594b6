/*
 * Shows the signed-in user's details in a dialog with buttons to log out or start logoff. On view
 * creation it reads the user from UserStore and closes at once if none is stored. Logout collects
 * a result flow from the activity-scoped LoginViewModel. On success it posts an update to
 * loginLiveData and closes after the info tip. On failure it stays open with an error tip. Logoff
 * opens UserLogoffFragment, then closes this dialog.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentUserDetailBinding
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.utils.phoneHide
import cn.talnolor.imagecat.utils.showErrorTipAutoClose
import cn.talnolor.imagecat.utils.showInfoTipAutoClose
import cn.talnolor.imagecat.view.model.LoginViewModel
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class UserDetailFragment : Hilt_UserDetailFragment() {

    /**
     * Scoped to the host activity, so the loginLiveData update posted here reaches other screens
     * sharing that activity's ViewModel.
     */
    private val loginViewModel by activityViewModels<LoginViewModel>()

    override fun createViewBinder(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUserDetailBinding {
        return FragmentUserDetailBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ofViewBinding().layoutToolbar.run {
            appbarTitle.text = getString(R.string.text_myinfo)
            appbarIconBack.onClick {
                dismissAllowingStateLoss()
            }
        }
        val userPo = UserStore.getInstance().getUser()
        if (userPo == null) {
            dismissAllowingStateLoss()
            return
        }
        ofViewBinding().tvUserName.text = userPo.phone.phoneHide()
        ofViewBinding().btnLogout.onClick {
            logout()
        }
        ofViewBinding().btnLogoff.onClick {
            toLogoff()
        }
    }

    private fun logout() {
        // The coroutine follows the fragment's lifecycle, so collection stops if the fragment is
        // destroyed before the flow emits.
        lifecycleScope.launch {
            loginViewModel.logout().collectLatest {
                if (it) {
                    loginViewModel.loginLiveData.postValue("login_info_update")
                    // If the view is already gone, no tip shows and the dismissal in this callback
                    // never runs.
                    view?.showInfoTipAutoClose(getString(R.string.text_logout_succ)) {
                        dismissAllowingStateLoss()
                    }
                } else {
                    view?.showErrorTipAutoClose(getString(R.string.text_logout_failed))
                }
            }
        }
    }

    private fun toLogoff() {
        // Uses the parent manager, so the new dialog is not a child of this fragment and survives
        // the dismissal that follows.
        UserLogoffFragment.newInstance().show(
            parentFragmentManager,
            "userLogoffFragment"
        )
        dismissAllowingStateLoss()
    }


    override fun backLogical(): Boolean = false

    companion object {
        fun newInstance() = UserDetailFragment().apply {
            arguments = Bundle()
        }
    }
}
