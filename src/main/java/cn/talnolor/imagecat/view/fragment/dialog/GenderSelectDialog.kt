/*
 * Lets the user pick a gender in a dialog and reports the choice through callbacks that the caller
 * sets. withAction and withBackDismissAction store lambdas and return the dialog for chaining. The
 * two buttons call the select lambda with a GenderTransType value, and a back press calls the
 * dismiss lambda.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.talnolor.imagecat.databinding.FragmentDialogGenderSelectBinding
import cn.talnolor.imagecat.utils.GenderTransType
import com.qmuiteam.qmui.kotlin.onClick

class GenderSelectDialog: BaseDialogFragment<FragmentDialogGenderSelectBinding>() {

    companion object {
        fun newInstance(): GenderSelectDialog {
            val args = Bundle()
            val fragment = GenderSelectDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until withAction is called; a tap before that does nothing because of the safe call.
     */
    private var selectAction: ((DialogFragment, gender: String) -> Unit)? = null

    private var dismissAction: ((DialogFragment) -> Unit)? = null

    /**
     * Returns this so the caller can chain it after newInstance, before showing the dialog.
     */
    fun withAction(action: (DialogFragment, gender: String) -> Unit): GenderSelectDialog {
        selectAction = action
        return this
    }

    fun withBackDismissAction(action: (DialogFragment) -> Unit): GenderSelectDialog {
        dismissAction = action
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): FragmentDialogGenderSelectBinding {
        return FragmentDialogGenderSelectBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ofViewBinding().btnMale.onClick {
            selectAction?.invoke(this, GenderTransType.FEMALE)
        }
        ofViewBinding().btnFemale.onClick {
            selectAction?.invoke(this, GenderTransType.MALE)
        }
    }

    /**
     * On back, notifies the caller through dismissAction if one is set, then returns false to the
     * base class.
     */
    override fun backLogical(): Boolean {
        dismissAction?.invoke(this)
        return false
    }

    override fun cancelable(): Boolean = true

    override fun getWidthRatio(): Float = 0.8f

}
