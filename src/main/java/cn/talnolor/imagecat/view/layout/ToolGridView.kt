/*
 * A fixed grid of tool tiles, built once during construction from
 * `ResultGen.createToolItemList()`, with four tiles per row. Each tile shows its title with an
 * icon above it and carries its ToolVo as the view tag. A tap hands the tile view and that ToolVo
 * to the handler set through `setClickAction`. The tile reads the handler when it is clicked, so
 * the handler can be set after construction.
 */
package cn.talnolor.imagecat.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout

import cn.talnolor.imagecat.databinding.ViewItemToolsBinding
import cn.talnolor.imagecat.entity.ToolVo
import cn.talnolor.imagecat.utils.ResultGen
import cn.talnolor.imagecat.utils.dp

import com.qmuiteam.qmui.kotlin.onClick

class ToolGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : GridLayout(context, attrs, defStyle) {

    /**
     * This value drives both the column and the row position of each tile in `render`.
     */
    private val column: Int = 4
    private var clickAction:((View, ToolVo) -> Unit)? = null

    init {
        render(ResultGen.createToolItemList())
    }

    fun setClickAction(action: (View, ToolVo) -> Unit){
        clickAction = action
    }

    private fun render(list: List<ToolVo>) {
        list.forEachIndexed { index, toolVo ->
            val binding = ViewItemToolsBinding.inflate(LayoutInflater.from(context), this, false)
            binding.root.tag = toolVo
            binding.title.text = toolVo.title
            val drawable = resources.getDrawable(toolVo.topResId, context.theme)
            binding.title.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            val params = LayoutParams()
            // A zero width with weight 1f on the column spec lets the four columns share the
            // available width equally.
            params.width = 0
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // For example, index 5 goes to column 5 % 4 = 1 and row 5 / 4 = 1.
            params.columnSpec = spec(index % column, 1f)
            params.rowSpec = spec(index / column, 1f)
            params.leftMargin = dp(8)
            params.rightMargin = dp(8)
            params.topMargin = dp(8)
            params.bottomMargin = dp(8)
            binding.root.layoutParams = params
            binding.root.onClick {
                // The ToolVo comes back from the tag set above. A tap before any handler is set is
                // ignored.
                clickAction?.invoke(it, it.tag as ToolVo)
            }
            addView(binding.root)
        }
    }
}
