/*
 * Shows the feedback dialog screen. A counter tracks the question's length against MAX_LENGTH, and
 * a tap on submit collects the flow that FeedbackVM.feedback returns. A true value shows a success
 * tip and dismisses the dialog when the tip closes. A String value is shown as the error text, and
 * any other value shows a generic failure tip.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentDialogFeedbackBinding
import cn.talnolor.imagecat.utils.showErrorTipAutoClose
import cn.talnolor.imagecat.utils.showInfoTipAutoClose
import cn.talnolor.imagecat.view.model.FeedbackVM
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A question or suggestion and an optional contact, sent to the server. Submit is enabled only
 * while the question holds some text.
 */
@AndroidEntryPoint
class FeedBackFragment : Hilt_FeedBackFragment() {

    /**
     * This view model is scoped to this fragment, so it is cleared when the dialog is destroyed.
     */
    private val feedbackVM by viewModels<FeedbackVM>()

    override fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): FragmentDialogFeedbackBinding {
        return FragmentDialogFeedbackBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ofViewBinding()
        binding.layoutToolbar.appbarTitle.setText(R.string.text_feedback)
        binding.layoutToolbar.appbarIconBack.onClick { dismissAllowingStateLoss() }
        // Submit starts disabled because doAfterTextChanged only fires on later edits, not for the
        // initial empty field.
        binding.btnSubmit.isEnabled = false
        binding.etQues.doAfterTextChanged {
            // For example, 12 characters show "12/200". Blank text such as only spaces still
            // counts toward the number but keeps submit disabled.
            binding.tvCount.text = "${it?.length ?: 0}/$MAX_LENGTH"
            binding.btnSubmit.isEnabled = !it.isNullOrBlank()
        }
        binding.btnSubmit.onClick {
            // Each tap launches a new request in the view lifecycle's owner scope, so repeated
            // taps can send the feedback more than once.
            lifecycleScope.launch {
                feedbackVM.feedback(binding.etQues.text.toString(), binding.etContact.text.toString())
                    .collectLatest {
                        when (it) {
                            // Dismissal waits for the tip's 1.5 s auto-close, so the user sees the
                            // success message first.
                            true -> view.showInfoTipAutoClose(getString(R.string.text_feedback_succ)) {
                                dismissAllowingStateLoss()
                            }
                            is String -> view.showErrorTipAutoClose(it)
                            else -> view.showErrorTipAutoClose(getString(R.string.text_trans_failed_tip))
                        }
                    }
            }
        }
    }

    override fun backLogical() = false

    companion object {
        /**
         * This value is used only for the counter text shown under the question.
         */
        const val MAX_LENGTH = 200

        fun newInstance() = FeedBackFragment()
    }
}
