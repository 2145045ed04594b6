/*
 * Sizes an image view to the full width it is offered, with a height that keeps the drawable's
 * proportions.
 */
package cn.talnolor.imagecat.view.layout

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView whose height follows its width by the picture's aspect ratio.
 */
class AutoFixImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        // Without a drawable, or with an unknown intrinsic size, the normal ImageView measuring
        // applies.
        if (d == null || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored and integer division truncates: for example, width 1080 with
        // a 400×300 drawable gives 1080*300/400 = 810.
        setMeasuredDimension(width, width * d.intrinsicHeight / d.intrinsicWidth)
    }
}
