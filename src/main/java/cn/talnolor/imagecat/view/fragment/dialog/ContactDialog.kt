/*
 * Shows a dialog with a customer-service QQ number that can be copied to the clipboard, then
 * closes on either button. The layout is inflated through createViewBinder, and views are reached
 * through ofViewBinding.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentContactBinding
import cn.talnolor.imagecat.utils.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick

class ContactDialog : BaseDialogFragment<FragmentContactBinding>() {

    /**
     * This one value feeds both the tip text and the clipboard copy, so editing it changes both.
     */
    private val qq = "123456789"

    companion object {
        fun newInstance(): ContactDialog {
            val args = Bundle()
            val fragment = ContactDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createViewBinder(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentContactBinding {
        // Passing false leaves attaching the returned root to the fragment machinery.
        return FragmentContactBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ofViewBinding().tvTip.text = "客服QQ:$qq"

        ofViewBinding().btnCopyCode.onClick {
            ClipboardUtils.copyText(requireContext(), qq)
            // dismissAllowingStateLoss avoids an exception if the state is already saved.
            dismissAllowingStateLoss()
            ToastUtils.showShort(getString(R.string.text_copy_succ))
        }

        // Closes without copying anything.
        ofViewBinding().btnNagative.onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun getWidthRatio(): Float {
        return 0.75f
    }
}
