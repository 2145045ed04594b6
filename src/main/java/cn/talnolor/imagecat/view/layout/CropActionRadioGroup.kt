/*
 * Builds a horizontal row of six icon-and-label radio buttons for crop aspect ratios and reports
 * taps through a callback. The three lists are read by the same index, so each position's label,
 * crop type and icon belong together, and the lists must stay the same length. setAction can be
 * called at any time, and taps before it do nothing.
 */
package cn.talnolor.imagecat.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.utils.CropImageType
import cn.talnolor.imagecat.utils.dp
import com.qmuiteam.qmui.kotlin.onClick

class CropActionRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {
    private var action: ((Int) -> Unit)? = null

    val dataList = listOf("自定", "1:1", "3:4", "4:3", "9:16", "16:9")

    val funList = listOf(
        CropImageType.FUN_FREE,
        CropImageType.FUN_1_1,
        CropImageType.FUN_3_4,
        CropImageType.FUN_4_3,
        CropImageType.FUN_9_16,
        CropImageType.FUN_16_9
    )

    val imageList = listOf(
        R.mipmap.crop_free,
        R.mipmap.crop_1_1,
        R.mipmap.crop_3_4,
        R.mipmap.crop_4_3,
        R.mipmap.crop_9_16,
        R.mipmap.crop_16_9
    )

    init {
        initView()
    }

    fun setAction(action: (Int) -> Unit) {
        this.action = action
    }

    private fun initView() {
        setBackgroundResource(R.color.white)
        orientation = HORIZONTAL
        // Each button has weight 1, so a sum equal to the button count splits the width into equal
        // slots, six here.
        weightSum = dataList.size.toFloat()

        for ((index, name) in dataList.withIndex()) {
            val r = RadioButton(context)
            r.setButtonDrawable(null)
            r.text = name
            r.textSize = 12f
            r.setTextColor(resources.getColor(R.color.model3, context.theme))
            val p = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f)
            r.layoutParams = p
            r.setCompoundDrawablesWithIntrinsicBounds(
                null,
                resources.getDrawable(imageList[index], context.theme),
                null,
                null
            )
            r.compoundDrawablePadding = dp(10)
            r.gravity = Gravity.CENTER

            // Reacts to clicks rather than checked-state changes, so tapping the already selected
            // button reports again. For example, tapping the third button passes
            // CropImageType.FUN_3_4.
            r.onClick {
                action?.invoke(funList[index])
            }

            addView(r)
        }
    }
}
