/*
 * Turns off font padding in every constructor and wraps every text given to setText in a
 * LineHeightSpan. The span pulls each line's ascent and descent toward the glyph bounds measured
 * across the whole text. getCustomText measures those bounds once per setText with the current
 * paint. chooseHeight then either trims both metrics evenly or pins one edge to the measured
 * bounds.
 */
package com.app.hongxinglin.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ExcludeFontPaddingTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        includeFontPadding = false
    }

    private fun getCustomText(sequence: CharSequence?): SpannableStringBuilder? {
        // Null text passes through as null, so no span is created.
        return if (sequence == null) {
            null
        } else {
            val bounds = Rect()
            // Bounds are relative to the baseline, top negative and bottom positive; they stay
            // fixed for this text even if the paint changes later.
            paint.getTextBounds(sequence.toString(), 0, sequence.length, bounds)
            val spannableText = SpannableStringBuilder(sequence)
            spannableText.setSpan(object : LineHeightSpan {
                override fun chooseHeight(
                    text: CharSequence, start: Int, end: Int, spanstartv: Int,
                    lineHeight: Int, fm: Paint.FontMetricsInt
                ) {
                    // Example: ascent -30, descent 8, textSize 28, bounds top -22 and bottom 4
                    // give originHeight 38, maxHeight 28, offsetTop 8, offsetBottom 4, offset 4,
                    // expectHeight 10 and average 5. Since 5 is not below 4 and offsetTop is not
                    // below offsetBottom, descent becomes 4 and ascent becomes -24, a height of
                    // 28.
                    val originHeight = fm.descent - fm.ascent
                    val size = textSize.toInt()
                    val maxHeight = Math.max(size, bounds.bottom - bounds.top)
                    // 计算上半部空白
                    val offsetTop = Math.abs(fm.ascent - bounds.top)
                    // 计算下半部空白
                    val offsetBottom = fm.descent - bounds.bottom
                    val offset = Math.min(offsetTop, offsetBottom)
                    val expectHeight = originHeight - maxHeight
                    val average = expectHeight / 2
                    // Trimming evenly is used only when half the excess fits inside the smaller
                    // gap; otherwise the side with less gap is pinned to the glyph edge and the
                    // other side is set from maxHeight.
                    if (average < offset) {
                        fm.ascent += average
                        fm.descent -= average
                    } else {
                        if (offsetTop < offsetBottom) {
                            fm.ascent = bounds.top
                            fm.descent = fm.ascent + maxHeight
                        } else {
                            fm.descent = bounds.bottom
                            fm.ascent = fm.descent - maxHeight
                        }
                    }
                }
            }, 0, sequence.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableText
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(getCustomText(text), type)
    }
}
