package app.highlight.shape

import android.graphics.Path
import android.graphics.RectF
import com.hyy.highlightpro.shape.HighlightShape

/**
 * rectangle shape with rounded edges
 *
 * @property radiusX rounded corners x radius, In pixel units
 * @property radiusY rounded corners y radius, In pixel units
 */
class RoundRectShape(
    private val radiusX: Float, private val radiusY: Float, blurRadius: Float
) : HighlightShape(blurRadius) {

    override fun setRect(rectF: RectF) {
        // super runs first, then the path is reset, so an earlier outline never builds up.
        super.setRect(rectF)
        rect?.let {
            path.reset()
            path.addRoundRect(it, radiusX, radiusY, Path.Direction.CW)
        }
    }
}
