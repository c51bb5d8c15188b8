/*
 * Geometry helpers for highlighting. They convert dp to pixels using system display metrics and
 * measure a view's on-screen rectangle. They also turn a HighlightConfig's view into a rectangle
 * relative to the root's padded content area, enlarge it by the config paddings and hand it to the
 * config's shape.
 */
package app.highlight.util

import android.content.res.Resources
import android.graphics.RectF
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.highlight.model.HighlightConfig

fun Float.dpToPx() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
)

/**
 * The result is truncated toward zero; e.g. 3 dp at density 2.625 gives 7.875, returned as 7.
 */
fun Int.dpToPx() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
).toInt()

fun View?.getViewRect(): RectF {
    // A null view yields an empty rectangle at 0,0.
    if (this == null) return RectF()
    val location = intArrayOf(0, 0)
    // These are screen coordinates, which is why calculateHighLightViewRect later subtracts the
    // root's own screen position.
    this.getLocationOnScreen(location)
    return RectF(
        location[0].toFloat(),
        location[1].toFloat(),
        location[0] + this.width.toFloat(),
        location[1] + this.height.toFloat()
    )
}

fun HighlightConfig.calculateHighLightViewRect(rootView: ViewGroup) {
    // A config without a view is left unchanged, including its highlightRect and shape.
    val view = this.view ?: return

    // calculate the rectangle of highlighted shape
    this.highlightRect = view.getViewRect()
    val rootLocation = intArrayOf(0, 0)
    rootView.getLocationOnScreen(rootLocation)
    // Example: a view at screen (100,300) sized 50x40, with the root at (0,200) and paddingTop 10,
    // gets top 300-200-10=90 and bottom 340-200-10=130.
    this.highlightRect.left = this.highlightRect.left - rootLocation[0]
    this.highlightRect.right = this.highlightRect.right - rootLocation[0]
    this.highlightRect.top = this.highlightRect.top - rootLocation[1]
    this.highlightRect.bottom = this.highlightRect.bottom - rootLocation[1]
    this.highlightRect.left = this.highlightRect.left - rootView.paddingLeft
    this.highlightRect.right = this.highlightRect.right - rootView.paddingLeft
    this.highlightRect.top = this.highlightRect.top - rootView.paddingTop
    this.highlightRect.bottom = this.highlightRect.bottom - rootView.paddingTop

    // The bounds of the highlighted shape is larger than the view boundary
    this.highlightRect.left = this.highlightRect.left - this.horizontalPadding
    this.highlightRect.top = this.highlightRect.top - this.verticalPadding
    this.highlightRect.right = this.highlightRect.right + this.horizontalPadding
    this.highlightRect.bottom = this.highlightRect.bottom + this.verticalPadding

    // Update the bounds of the highlight shape to the calculated highlight rect
    this.shape?.setRect(this.highlightRect)
}

fun View.isAttachToWindow(): Boolean {
    // Before KitKat, holding a window token counts as being attached.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) isAttachedToWindow else windowToken != null
}
