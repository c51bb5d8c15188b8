/*
 * Mutable holder filled in by the caller. Every property has a default, so an empty config has no
 * view, no shape, zero padding on both axes and an empty rect until the highlight is shown.
 */
package app.highlight.model

import android.graphics.RectF
import android.view.View
import com.hyy.highlightpro.shape.HighlightShape

/**
 * What one highlight shows: the view to uncover, the shape of the hole and how far the hole
 * reaches past the view's edges (in pixels). highlightRect is worked out when the highlight shows.
 */
class HighlightConfig(
    var view: View? = null,
    var shape: HighlightShape? = null,
    var horizontalPadding: Float = 0f,
    var verticalPadding: Float = 0f
) {
    var highlightRect: RectF = RectF()
}
