/*
 * A card whose background switches between a selected and an unselected drawable, with an optional
 * pill-shaped label painted at its top-right corner. The public setters for text size, text
 * colour, background colour and typeface write straight into the two Paints that `onDraw` uses.
 * `onDraw` measures the label, places a rounded rectangle that straddles the card's top and right
 * edges, and draws the text centred inside it. Padding values are used as raw pixels.
 */
package cn.talnolor.imagecat.view.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout

import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.utils.dp

class TagCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var tagText: String? = null
    private var tagTextTypeFace: Typeface? = null
    var tagTextPaddingTop = 8f
    var tagTextPaddingBottom = 8f
    var tagTextPaddingStart = 15f
    var tagTextPaddingEnd = 15f
    /**
     * Starts at 0, so the label text has no visible size until a caller assigns one; the setter
     * keeps `textPaint` in step.
     */
    var tagTextSize = 0f
        set(value) {
            field = value
            textPaint.textSize = value
        }
    var tagTextColor = Color.parseColor("#FFFFFF")
        set(value) {
            field = value
            textPaint.color = value
        }
    var tagBgColor = Color.parseColor("#FFFF5183")
        set(value) {
            field = value
            bgPaint.color = value
        }
    private val textRect = Rect()
    private val textPaint = Paint()
    private val bgPaint = Paint()

    /**
     * The initial property values are copied into the Paints here, because the property setters do
     * not run for initializers.
     */
    init {
        textPaint.apply {
            color = tagTextColor
            textSize = tagTextSize
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL
            if (tagTextTypeFace != null) {
                typeface = tagTextTypeFace
            }
        }

        bgPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = tagBgColor
        }
        // Giving the view a background also lets `onDraw` run for this ViewGroup.
        select(false)
        clipChildren = false
        // Raises the card 8dp along the z axis.
        z = dp(8).toFloat()
    }

    fun setTagTextTypeFace(tagTextTypeFace: Typeface?) {
        this.tagTextTypeFace = tagTextTypeFace
        textPaint.typeface = tagTextTypeFace
    }

    /**
     * Only stores the text; the label updates on the next draw.
     */
    fun setTagText(tagText: String?) {
        this.tagText = tagText
    }

    fun getTagTextTypeFace(): Typeface? {
        return tagTextTypeFace
    }

    fun getTagText(): String? {
        return tagText
    }

    fun select(sel: Boolean) {
        background =
            if (sel) resources.getDrawable(R.drawable.bg_vip_good_selected, context.theme)
            else resources.getDrawable(R.drawable.bg_vip_good, context.theme)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null or empty label draws nothing beyond the background.
        tagText?.run {
            if (this.isNotEmpty()) {
                textPaint.getTextBounds(this, 0, this.length, textRect)
                val fontMetrics = textPaint.fontMetricsInt
                // Ink width plus horizontal padding, for example 40 + 15 + 15 = 70px. Height is
                // padding plus the font's top-to-bottom span, for example 8 + 8 + (7 - (-28)) =
                // 51px.
                val textWidth =
                    textRect.right - textRect.left + tagTextPaddingStart + tagTextPaddingEnd
                val textHeight =
                    tagTextPaddingTop + tagTextPaddingBottom + fontMetrics.bottom - fontMetrics.top
                // With the numbers above, the pill spans from width - 52.5 to width + 17.5 and
                // from -25.5 to 25.5. A quarter of it sits past the right edge and half of it sits
                // above the top edge.
                val x = width
                val textRectF = RectF(
                    x - textWidth * 0.75f,
                    0 - textHeight / 2,
                    x + textWidth * 0.25f,
                    textHeight / 2
                )
                // A corner radius of half the height makes fully round ends.
                canvas?.drawRoundRect(textRectF, textHeight / 2, textHeight / 2, bgPaint)
                // Integer maths, for example 35 / 2 - 7 = 10, puts the text's vertical centre on y
                // = 0, the pill's centre line.
                val baseline =
                    0f + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
                // With centre alignment, x is the middle of the padded text area, for example left
                // + 15 + 20.
                canvas?.drawText(
                    this,
                    textRectF.left + tagTextPaddingStart + (textRect.right - textRect.left) / 2,
                    baseline,
                    textPaint
                )
            }
        }
    }
}
