/*
 * Replaces its text range with a rounded block: getSize reports the width, and draw paints the
 * block and the text at that same width. Both measure with the stored textPaint rather than the
 * paint Android passes in, so measuring and drawing agree.
 */
package com.app.hongxinglin.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws its text in textColor on a rounded block of backgroundColor (the digit groups of the
 * course countdown); the text is measured and drawn with the given TextView paint.
 */
public class BackgroundRadiusSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;
    /**
     * Corner radius in pixels, taken as an int and used for both corner axes.
     */
    private final float radius;
    private final Paint textPaint;
    /**
     * Owned by the span and recolored on every draw.
     */
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BackgroundRadiusSpan(int backgroundColor, int textColor, int radius, Paint textPaint) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
        this.textPaint = textPaint;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // fm is left untouched, so the span does not change the line height; the width is rounded
        // to whole pixels.
        return Math.round(textPaint.measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float width = textPaint.measureText(text, start, end);
        backgroundPaint.setColor(backgroundColor);
        // The block covers the full line from top to bottom, not just the glyphs, and exactly the
        // measured text width with no side padding.
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), radius, radius, backgroundPaint);
        // The shared paint's color is saved and restored, so other text drawn with it keeps its
        // own color.
        int oldColor = textPaint.getColor();
        textPaint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, textPaint);
        textPaint.setColor(oldColor);
    }
}
