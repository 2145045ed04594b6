/*
 * A vertical RadioGroup of payment options, one RadioButton per type string passed to render. Each
 * label is built with SpanUtils as a platform icon, a space and the name from PayType. The
 * selected type string goes to the callback from setClickAction, and after render the first option
 * is checked on a later UI pass.
 */
package cn.talnolor.imagecat.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.utils.PayType
import cn.talnolor.imagecat.utils.dp
import com.blankj.utilcode.util.SpanUtils
import com.qmuiteam.qmui.kotlin.matchParent
import com.qmuiteam.qmui.kotlin.wrapContent

class PayListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {

    private val margin = dp(5)

    private var clickAction: ((View, String) -> Unit)? = null

    fun setClickAction(action: (View, String) -> Unit) {
        clickAction = action
    }

    init {
        orientation = VERTICAL
    }

    /**
     * Each call appends buttons after any already in the group. The deferred first() throws if the
     * group is still empty, so at least one type is expected.
     */
    fun render(types: List<String>) {


        types.forEach {
            val rb = RadioButton(context, null, 0, R.style.btn_pay_select)
            val lp = RadioGroup.LayoutParams(matchParent, wrapContent)
            lp.apply {
                setMargins(0, margin, 0, margin)
            }
            rb.layoutParams = lp
            val payName = PayType.getPayName(it)
            // Types that PayType.isAliPlatform accepts get the pay_zfb icon. Every other type gets
            // pay_wx.
            if (PayType.isAliPlatform(it)) {
                SpanUtils.with(rb).appendImage(R.mipmap.pay_zfb).appendSpace(15).append(payName)
                    .setVerticalAlign(SpanUtils.ALIGN_CENTER).create()
            } else {
                SpanUtils.with(rb).appendImage(R.mipmap.pay_wx).appendSpace(15).append(payName)
                    .setVerticalAlign(SpanUtils.ALIGN_CENTER).create()
            }

            rb.tag = it
            // This listener also fires when a button is unchecked, so the isChecked guard makes a
            // switch report only the newly chosen type.
            rb.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    val tag = buttonView.tag as String
                    clickAction?.invoke(buttonView, tag)
                }
            }
            addView(rb)

        }

        // select the first option by default
        post {
            val fc = children.first()
            if(fc is RadioButton){
                fc.isChecked = true
            }
        }


    }
}
