// Stand-in for HighlightPro's HighlightShape: the outline of the hole a highlight cuts into the mask; by
// default the rectangle it is given, subclasses draw their own path for it. blurRadius softens the edge.
package com.hyy.highlightpro.shape;

import android.graphics.Path;
import android.graphics.RectF;

public abstract class HighlightShape {
    private final float blurRadius;
    private final Path path = new Path();
    private RectF rect;

    public HighlightShape(float blurRadius) {
        this.blurRadius = blurRadius;
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    /** Takes the highlighted area (in the mask's coordinates) and builds the path for it. */
    public void setRect(RectF rect) {
        this.rect = rect;
        path.reset();
        path.addRect(rect, Path.Direction.CW);
    }

    public RectF getRect() {
        return rect;
    }

    public Path getPath() {
        return path;
    }
}
