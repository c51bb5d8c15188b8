/*
 * Wraps a fragment-bound HighlightProImpl in a fluent builder. Each setter forwards to the wrapped
 * highlighter and returns this builder, so configuration chains end in show(), and dismiss()
 * removes the highlight.
 */
package app.highlight

import androidx.fragment.app.Fragment
import app.highlight.model.HighlightConfig
import com.hyy.highlightpro.HighlightProImpl

class HighlightBuilder private constructor(fragment: Fragment) {

    companion object {
        /**
         * Factory method to create a HighlightBuilder.
         */
        fun from(fragment: Fragment): HighlightBuilder = HighlightBuilder(fragment)
    }

    private val highlighter = HighlightProImpl(fragment)

    fun show() = highlighter.show()

    fun setIntercept(intercept: Boolean) = apply { highlighter.interceptBackPressed(intercept) }

    fun setBackgroundColor(color: Int) = apply { highlighter.setBackgroundColor(color) }

    /**
     * The block is passed on and is not called here.
     */
    fun setOverlay(block: () -> HighlightConfig) = apply { highlighter.setHighlightParameter(block) }

    fun dismiss() {
        highlighter.dismiss()
    }
}
