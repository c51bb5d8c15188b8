package com.app.hongxinglin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.adapter.DensityUtils;

/**
 * The spinner of the pull-to-refresh header: in intermediate (indeterminate) mode an arc turns
 * round while the view is shown.
 */
public class RecfreshView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean intermediateMode;
    private float startAngle;

    public RecfreshView(Context context) {
        this(context, null);
    }

    public RecfreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dp2px(2));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
    }

    public void setIntermediateMode(boolean intermediateMode) {
        this.intermediateMode = intermediateMode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        bounds.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        canvas.drawArc(bounds, startAngle, 270, false, paint);
        if (intermediateMode && isShown()) {
            startAngle = (startAngle + 12) % 360;
            postInvalidateOnAnimation();
        }
    }
}
