/*
 * Agreeing writes keyUserAgreePrivate = true to the app's DataStore and then reports true to the
 * Action; the caller decides what happens next. The first refusal only swaps the message and the
 * button label, and the next refusal reports false. The policy text opens in a separate
 * WebPageDialog.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentUserPrivateBinding
import cn.talnolor.imagecat.utils.dataStore
import cn.talnolor.imagecat.utils.keyUserAgreePrivate
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * The privacy consent shown on first start. Agreeing is remembered; the first refusal explains
 * that the app can't run without it, the second one is passed on.
 */
class UserPrivateDialog : BaseDialogFragment<FragmentUserPrivateBinding>() {

    interface Action {
        fun onButtonAction(dialog: DialogFragment, isAgree: Boolean)
    }

    /**
     * With no Action set, the buttons still save consent or change the text, but nothing is
     * reported.
     */
    private var action: Action? = null
    /**
     * A plain field, not kept in saved state, so a recreated dialog asks twice again.
     */
    private var refusedOnce = false

    /**
     * Returns this so it can chain after newInstance().
     */
    fun setAction(action: Action): UserPrivateDialog {
        this.action = action
        return this
    }

    override fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): FragmentUserPrivateBinding {
        return FragmentUserPrivateBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ofViewBinding().tvUserAction.onClick {
            // Shown on the parent's manager, so the page opens over this dialog while it stays
            // open.
            WebPageDialog.newInstance("http://app.example/yszc.html")
                .show(parentFragmentManager, "WebPageDialog")
        }
        ofViewBinding().btnAgree.onClick {
            // Not cancelled with this dialog, which the caller dismisses right away.
            lifecycleScope.launch(NonCancellable) {
                // The store is reached through the application context, not the dialog's own.
                requireContext().applicationContext.dataStore.edit { it[keyUserAgreePrivate] = true }
            }
            // Runs without waiting for the DataStore write to finish.
            action?.onButtonAction(this, true)
        }
        ofViewBinding().btnNotAgree.onClick {
            if (refusedOnce) {
                action?.onButtonAction(this, false)
            } else {
                refusedOnce = true
                ofViewBinding().tvInfo.setText(R.string.txt_user_private_quit_app)
                ofViewBinding().btnNotAgree.setText(R.string.txt_still_not_agree)
            }
        }
    }

    override fun backLogical() = true

    override fun cancelable() = false

    override fun getWidthRatio() = 0.8f

    companion object {
        fun newInstance() = UserPrivateDialog()
    }
}
