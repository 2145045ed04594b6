/*
 * Inflates a full-size panel with three text actions and forwards each tap to one method of the
 * Action listener. The three methods cover changing the background, adding, and opening the crop
 * page. Taps are ignored while action is null.
 */
package cn.talnolor.imagecat.view.layout

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.talnolor.imagecat.databinding.ViewCutImageFunBinding
import com.qmuiteam.qmui.kotlin.matchParent
import com.qmuiteam.qmui.kotlin.onClick

class CutImageFunView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    val binding = ViewCutImageFunBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var action: Action? = null

    init {
        layoutParams = LayoutParams(matchParent, matchParent)
        initView()
    }

    private fun initView() {
        binding.tvChangeBg.onClick {
            action?.toChangeBg()
        }

        binding.tvAddCutImage.onClick {
            action?.toAddKt()
        }

        binding.tvCropImage.onClick {
            action?.toCropPage()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.d("XXX", "CutImageFunView isAttachedToWindow")
    }

    /**
     * The host implements these callbacks, and each one is wired to exactly one of the three text
     * views in initView.
     */
    interface Action {
        fun toChangeBg()
        fun toAddKt()
        fun toCropPage()
    }
}
