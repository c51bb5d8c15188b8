package com.app.hongxinglin.view.checkgroup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round (shape 0) or square (shape 1) mark of a CheckBox row: an outline when unchecked, filled
 * with the checked colour and a white tick when checked.
 */
public class CheckButton extends View {
    public static final int SHAPE_CIRCLE = 0;
    public static final int SHAPE_SQUARE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    private int checkedColor = Color.parseColor("#D4373B");
    private int shape = SHAPE_CIRCLE;

    public CheckButton(Context context) {
        this(context, null);
    }

    public CheckButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggle(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCheckedColor(int color) {
        this.checkedColor = color;
        invalidate();
    }

    public void setShape(int shape) {
        this.shape = shape;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 12f;
        float w = getWidth() - stroke;
        float h = getHeight() - stroke;
        float half = stroke / 2;
        paint.setStrokeWidth(stroke);
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(checked ? checkedColor : Color.parseColor("#999999"));
        if (shape == SHAPE_SQUARE) {
            canvas.drawRoundRect(half, half, half + w, half + h, w / 6, h / 6, paint);
        } else {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(w, h) / 2, paint);
        }
        if (checked) {
            tick.reset();
            tick.moveTo(getWidth() * 0.27f, getHeight() * 0.52f);
            tick.lineTo(getWidth() * 0.44f, getHeight() * 0.68f);
            tick.lineTo(getWidth() * 0.74f, getHeight() * 0.36f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawPath(tick, paint);
        }
    }
}
