/*
 * Fills two radio groups with resolution and quality options from ResultGen and reports the chosen
 * pair through compressChangeAction. Each button carries its CompressOptionVo as its tag, and its
 * listener copies the tag's type into resolutionType or qualityType before notifying with both
 * values. The start flag gates reporting: the first option in each group is checked silently
 * during init. start() must be called after setCompressChangeAction to send the pair once and
 * enable later reports.
 */
package cn.talnolor.imagecat.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.ViewCompressOptionBinding
import cn.talnolor.imagecat.entity.CompressOptionVo
import cn.talnolor.imagecat.utils.CompressType
import cn.talnolor.imagecat.utils.ResultGen
import cn.talnolor.imagecat.utils.dp
import com.qmuiteam.qmui.kotlin.matchParent
import com.qmuiteam.qmui.kotlin.wrapContent

class ImageCompressOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val margin = dp(10);

    private var resolutionType = CompressType.RESOLUTION_ORIGIN

    private var start = false;

    private var compressChangeAction: ((View?, Int, Int) -> Unit)? = null

    val binding = ViewCompressOptionBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var qualityType = CompressType.QUALITY_BEST

    /**
     * init comes after every property declaration, so margin, binding and both type fields are
     * already set when initView runs.
     */
    init {
        setBackgroundColor(resources.getColor(R.color.white, context.theme))
        // Every button has weight 1, so a weight sum larger than the button count leaves part of
        // the row empty.
        binding.rgResolutionOption.weightSum = 3F
        binding.rgQualityOption.weightSum = 4F
        initView()
    }

    private fun notifyTypeChanged(v: View?) {
        compressChangeAction?.invoke(v, resolutionType, qualityType)
    }

    fun setCompressChangeAction(action: (View?, Int, Int) -> Unit) {
        compressChangeAction = action
    }

    private fun initView() {
        val rList = ResultGen.createResolutionOptions()
        val qList = ResultGen.createQualityOptions()

        rList.forEach { option ->
            val rb =
                RadioButton(context, null, 0, R.style.btn_compress_select)
            val params = RadioGroup.LayoutParams(
                matchParent,
                wrapContent,
                1.0F
            ).also {
                it.setMargins(margin, 0, margin, 0)
            }
            rb.layoutParams = params
            rb.text = option.label
            rb.tag = option
            // Acts only on the newly checked button. The group also fires false for the button
            // being unchecked, and that call is ignored.
            rb.setOnCheckedChangeListener { v, isChecked ->
                if (isChecked && start) {
                    val vo = v.tag as CompressOptionVo
                    resolutionType = vo.type;
                    notifyTypeChanged(v)
                }
            }
            binding.rgResolutionOption.addView(rb)
        }
        //默认选中第一个
        var c1 = binding.rgResolutionOption.children.first()
        if (c1 is RadioButton) {
            c1.isChecked = true
        }


        qList.forEach { option ->
            val rb =
                RadioButton(context, null, 0, R.style.btn_compress_select)
            val params = RadioGroup.LayoutParams(
                matchParent,
                wrapContent,
                1.0F
            ).also {
                it.setMargins(margin, 0, margin, 0)
            }
            rb.layoutParams = params
            rb.text = option.label
            rb.tag = option
            rb.setOnCheckedChangeListener { v, isChecked ->
                if (isChecked && start) {
                    val vo = v.tag as CompressOptionVo
                    qualityType = vo.type;
                    notifyTypeChanged(v)
                }
            }
            binding.rgQualityOption.addView(rb)
        }

        var c2 = binding.rgQualityOption.children.first()
        if (c2 is RadioButton) {
            c2.isChecked = true
        }
    }

    fun start() {
        // Notifies before setting start, so the callback receives the current pair exactly once
        // with a null view. Later checks report with the tapped button.
        notifyTypeChanged(null)
        start = true;
    }
}
