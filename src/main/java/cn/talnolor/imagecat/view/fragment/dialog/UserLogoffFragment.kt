/*
 * Lets the signed-in user close their account from a dialog. It shows the notice text and blocks
 * the logoff button until the agreement checkbox is ticked; the checkbox state is kept in the
 * checked field. Pressing the button then asks for confirmation in a TipDialog before running the
 * logoff through the activity-scoped LoginViewModel. On success it posts an update to the shared
 * LiveData and dismisses itself; on failure it stays open and shows an error tip.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentUserLogoffBinding
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.utils.showErrorTipAutoClose
import cn.talnolor.imagecat.utils.showInfoTipAutoClose
import cn.talnolor.imagecat.view.model.LoginViewModel
import com.blankj.utilcode.util.SpanUtils
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserLogoffFragment : Hilt_UserLogoffFragment<FragmentUserLogoffBinding>() {

    companion object {

        fun newInstance() =
            UserLogoffFragment().apply {
                // The arguments bundle is empty, so no parameters are passed in.
                arguments = Bundle().apply {

                }
            }
    }

    /**
     * Scoped to the host activity, so other fragments in the same activity share this
     * LoginViewModel and its loginLiveData.
     */
    private val loginViewModel by activityViewModels<LoginViewModel>()

    /**
     * Starts false, so until the box is ticked the button only shows a tip.
     */
    private var checked = false

    override fun createViewBinder(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentUserLogoffBinding {
        return FragmentUserLogoffBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        ofViewBinding().layoutToolbar.appbarTitle.text =
            getString(R.string.text_title_account_logoff)

        ofViewBinding().layoutToolbar.appbarIconBack.onClick {
            dismissAllowingStateLoss()
        }


        ofViewBinding().tvMidTip.let {
            // Builds one styled text: the title in bold at 1.5 times size, then four notice
            // strings, each separated by a blank line.
            SpanUtils.with(it)
                .append(getString(R.string.text_logoff_info_title))
                .setFontProportion(1.5f)
                .setBold()
                .append("\n\n")
                .append(getString(R.string.text_logoff_info1))
                .append("\n\n")
                .append(getString(R.string.text_logoff_info2))
                .append("\n\n")
                .append(getString(R.string.text_logoff_info3))
                .append("\n\n")
                .append(getString(R.string.text_logoff_info4))
                .create()
        }

        // With no stored user there is no account to close, so the dialog dismisses; the listeners
        // below are still attached.
        if (UserStore.getInstance().getUser() == null) {
            dismissAllowingStateLoss()
        }

        ofViewBinding().cbAgreeLogoffInfo.setOnCheckedChangeListener { _, _checked -> checked = _checked }

        ofViewBinding().btnLogoff.onClick {
            if (!checked) {
                showInfoTipAutoClose(it, "请勾选同意以上注销须知")
            } else {
                val message = getString(R.string.text_user_logoff_del_tip)
                // Confirming dismisses the prompt and then calls logoff; cancelling only dismisses
                // the prompt and leaves this screen open.
                TipDialog.newInstance(message)
                    .withPosiAction { dia ->
                        dia.dismissAllowingStateLoss()
                        logoff()
                    }.withNagaAction { dia ->
                        dia.dismissAllowingStateLoss()
                    }
                    .show(parentFragmentManager, TipDialog::class.simpleName)
            }
        }
    }


    fun logoff() {
        lifecycleScope.launch {
            // collectLatest handles each emitted result and cancels a still-running block when a
            // newer value arrives; view?.let skips the tips once the view is gone.
            loginViewModel.logoff().collectLatest { success ->
                if (success) {
                    // Other observers of the shared LiveData can refresh their login state; this
                    // screen dismisses only from the callback passed to the tip.
                    loginViewModel.loginLiveData.postValue("login_info_update")
                    view?.let {
                        showInfoTipAutoClose(it, getString(R.string.text_logoff_succ)) {
                            dismissAllowingStateLoss()
                        }
                    }
                } else {
                    // The screen stays open, so the user can try again.
                    view?.let {
                        showErrorTipAutoClose(it, getString(R.string.text_logoff_failed))
                    }
                }
            }
        }
    }

    override fun backLogical(): Boolean {
        return false
    }

}
