/*
 * Shows a title string passed through newInstance above two buttons, each of which runs a callback
 * set by withPosiAction or withNagaAction with this dialog as its argument. The buttons never
 * dismiss the dialog themselves, so a callback must do that, and a button with no callback does
 * nothing.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.talnolor.imagecat.databinding.FragmentDialogTipBinding
import com.qmuiteam.qmui.kotlin.onClick

class TipDialog : BaseDialogFragment<FragmentDialogTipBinding>() {

  /**
   * Filled in onCreate, which runs before onViewCreated reads it. Missing arguments give an empty
   * title.
   */
  private lateinit var title: String

  /**
   * Both callbacks are held only in memory, unlike the title, which lives in the arguments.
   */
  private var positiveAction: ((DialogFragment) -> Unit)? = null

  private var nagativeAction: ((DialogFragment) -> Unit)? = null

  fun withPosiAction(action: (DialogFragment) -> Unit): TipDialog {
    positiveAction = action
    return this
  }

  fun withNagaAction(action: (DialogFragment) -> Unit): TipDialog {
    nagativeAction = action
    return this
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    title = arguments?.getString(KEY_TITLE) ?: ""
  }

  override fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): FragmentDialogTipBinding {
    return FragmentDialogTipBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ofViewBinding().tvTip.text = title
    ofViewBinding().btnPositive.onClick {
      positiveAction?.invoke(this)
    }

    ofViewBinding().btnNagative.onClick {
      nagativeAction?.invoke(this)
    }
  }

  override fun getWidthRatio(): Float = 0.75f

  companion object {
    const val KEY_TITLE = "TITLE"

    /**
     * Putting the title in the arguments lets onCreate read it back each time the fragment is
     * created.
     */
    fun newInstance(title: String): TipDialog {
      val args = Bundle()
      args.putString(KEY_TITLE, title)
      val fragment = TipDialog()
      fragment.arguments = args
      return fragment
    }
  }

}
