/*
 * A horizontal strip of styled buttons, one per ToolVo from ResultGen.createMainToolItemList(),
 * built once in init. Each button keeps its ToolVo in its tag, and a click passes the view and
 * that ToolVo to the callback set through setClickAction.
 */
package cn.talnolor.imagecat.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.entity.ToolVo
import cn.talnolor.imagecat.utils.ResultGen
import cn.talnolor.imagecat.utils.dp
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.wrapContent

class MainToolView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    private val margin = dp(5)

    /**
     * Null until setClickAction is called, so clicks before then do nothing.
     */
    private var clickAction: ((View, ToolVo) -> Unit)? = null

    fun setClickAction(action: (View, ToolVo) -> Unit) {
        clickAction = action
    }

    init {
        orientation = HORIZONTAL
        // Each button has weight 1 out of 4, so four items split the row's spare width evenly.
        weightSum = 4f
        render(ResultGen.createMainToolItemList())
    }

    private fun render(list: List<ToolVo>) {
        list.forEach {
            val button = Button(context, null, 0, R.style.btn_main_sub_button)
            val lp = LayoutParams(wrapContent, wrapContent, 1f)
            lp.apply {
                setMargins(margin, margin, margin, margin)
            }
            button.layoutParams = lp
            button.text = it.title
            val drawable = button.resources.getDrawable(it.topResId,button.context.theme).apply {
                // These bounds are raw pixels, not dp, so the icon's on-screen size depends on
                // screen density.
                setBounds(0,0,80,80)
            }
            button.setCompoundDrawables(null,drawable,null,null)
            button.tag = it
            button.onClick { view ->
                val tagVo = button.tag as ToolVo
                clickAction?.invoke(view,tagVo)
            }
            addView(button)
        }
    }
}
