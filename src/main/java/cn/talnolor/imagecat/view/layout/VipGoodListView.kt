/*
 * Shows purchasable VIP items as cards, inflating one card per VipGoodVo in render and sizing each
 * card so three fit across the screen. Each card stores its VipGoodVo in its tag. A click first
 * marks that card selected and all sibling cards unselected through onChildClick. It then passes
 * the card and its item to the action given to setClickAction, which is read at click time and
 * skipped while null.
 */
package cn.talnolor.imagecat.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import cn.talnolor.imagecat.databinding.ViewVipGoodsBinding
import cn.talnolor.imagecat.entity.VipGoodVo
import cn.talnolor.imagecat.utils.dp
import cn.talnolor.imagecat.utils.sp
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.wrapContent

class VipGoodListView : LinearLayout {
    private val margin = dp(10)
    /**
     * Three equal cards, each with a margin on both sides (six margins in all), share the screen
     * width less padding. For example, a 1080px screen with no padding and a 30px margin gives
     * (1080 - 180) / 3 = 300px, and 3 × (300 + 60) fills the 1080px exactly.
     */
    private var itemWidth: Int = (ScreenUtils.getScreenWidth() - paddingLeft - paddingRight - (margin * 6)) / 3

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

    }

    private var clickAction: ((view: TagCardView, vip: VipGoodVo) -> Unit)? = null

    fun setClickAction(action: (view: TagCardView, vip: VipGoodVo) -> Unit) {
        clickAction = action
    }

    fun render(list: List<VipGoodVo>) {
        // Clears earlier cards so a repeated render replaces the list instead of appending to it.
        this.removeAllViews()
        list.forEach {
            val view = ViewVipGoodsBinding.inflate(LayoutInflater.from(context), this, false)
            val root = view.root
            root.tag = it
            view.headTitle.text = it.itemTitle
            SpanUtils.with(view.middleTitle)
                .append("${it.priceYuan}")
                .append("元")
                .setFontProportion(0.5F)
                .create()
            view.bottomTitle.text = it.promotionDesc
            // The corner label and its text size are only applied when jiaobiao is non-empty.
            it.jiaobiao.takeIf { str -> str.isNotEmpty() }?.let { tag ->
                root.setTagText(tag)
                root.tagTextSize = sp(10).toFloat()
            }

            root.layoutParams = LayoutParams(itemWidth, wrapContent).apply {
                leftMargin = margin
                rightMargin = margin
                gravity = Gravity.CENTER_VERTICAL
            }
            root.onClick {
                // Selection is updated before the callback, so the action sees the clicked card
                // already selected; the cast relies on the inflated root being a TagCardView.
                this.onChildClick(it as TagCardView)
                clickAction?.invoke(it, it.tag as VipGoodVo)
            }
            addView(root)
        }
    }

    private fun onChildClick(view: TagCardView) {
        view.select(true)
        children.forEach {
            if (it != view && it is TagCardView) {
                it.select(false)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reserve 20dp of extra height on top of the measured content
        setMeasuredDimension(
            measuredWidthAndState,
            MeasureSpec.makeMeasureSpec(
                measuredHeight +  dp(20),
                MeasureSpec.EXACTLY
            )
        )
    }
}
