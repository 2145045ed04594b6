/*
 * Shows an error block with a reload button whose label is built as rich text. Tapping the button
 * calls reloadAction, and the tap is ignored when no action is set.
 */
package cn.talnolor.imagecat.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.ViewErrorReloadBinding
import com.blankj.utilcode.util.SpanUtils
import com.qmuiteam.qmui.kotlin.matchParent
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.wrapContent

class ErrorLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    val binding = ViewErrorReloadBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var reloadAction: (() -> Unit)? = null

    init {
        layoutParams = LayoutParams(matchParent, wrapContent)
        initView()
    }

    private fun initView() {
        // Builds the label as the refresh icon, a 10-unit gap, then the reload string, centered
        // vertically against the icon. create() then applies the result to the button's text.
        SpanUtils.with(binding.btnReload)
            .appendImage(R.mipmap.ic_refresh)
            .appendSpace(10)
            .append(context.getString(R.string.text_reload)).setVerticalAlign(SpanUtils.ALIGN_CENTER)
            .create()

        binding.btnReload.onClick {
            reloadAction?.invoke()
        }
    }
}
