/*
 * Shows a goods object's price, lists its comma-separated payment types and passes the picked type
 * to the withAction callback. Row clicks only record a type. OK then calls the callback with this
 * dialog, or shows a tip when no type was picked, and only the close button dismisses the dialog
 * itself.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentDialogPaySelectBinding
import cn.talnolor.imagecat.entity.VipGoodVo
import cn.talnolor.imagecat.utils.showInfoTipAutoClose
import com.qmuiteam.qmui.kotlin.onClick

class PaySelectDialog : BaseDialogFragment<FragmentDialogPaySelectBinding>() {
  private var vipGoodVo: VipGoodVo? = null
  private var checkType: String? = null
  /**
   * Set by withAction and held only in memory, unlike the goods object, which is kept in the
   * arguments bundle.
   */
  private var selectAction: ((DialogFragment, String) -> Unit)? = null

  fun withAction(action: (DialogFragment, String) -> Unit): PaySelectDialog {
    selectAction = action
    return this
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    vipGoodVo = arguments?.getParcelable(KEY_PAY_VO)
  }

  override fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): FragmentDialogPaySelectBinding {
    return FragmentDialogPaySelectBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ofViewBinding().btnClose.onClick {
      dismissAllowingStateLoss()
    }

    // When no goods object was passed, this block is skipped, so the money text, list and OK
    // button stay unset.
    vipGoodVo?.apply {
      // 1.金额
      ofViewBinding().tvMoney.text = getString(R.string.text_money_template, priceYuan.toString())

      // 支付方式确定
      val types = payType.split(",")
      //构造列表
      ofViewBinding().viewPayList.render(types)
      // For payType "a,b" the split gave ["a", "b"], while an empty payType gives one empty entry.
      // Each click overwrites checkType, so the last one wins.
      ofViewBinding().viewPayList.setClickAction { _, payType ->
        checkType = payType
      }

      // In the fallback, `it` is the clicked OK view handed to showInfoTipAutoClose, not a pay
      // type.
      ofViewBinding().btnPayOk.onClick {
        checkType?.also {
          // this@PaySelectDialog is needed because inside apply, `this` is the goods object.
          selectAction?.invoke(this@PaySelectDialog, it)
        } ?: showInfoTipAutoClose(it, getString(R.string.text_choose_pay_tip))
      }

    }
  }

  override fun backLogical(): Boolean = false

  override fun cancelable(): Boolean = true

  override fun getWidthRatio(): Float = 0.7f

  companion object {
    private const val KEY_PAY_VO = "pay_vo"
    fun newInstance(vipGoodVo: VipGoodVo): PaySelectDialog {
      val args = Bundle()
      args.putParcelable(KEY_PAY_VO, vipGoodVo)
      val fragment = PaySelectDialog()
      fragment.arguments = args
      return fragment
    }
  }

}
