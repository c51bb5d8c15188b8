package com.app.hongxinglin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.adapter.DensityUtils;

/**
 * A letter index along the right edge of a list. Touching or sliding over it picks a letter,
 * shown enlarged in a bubble left of the bar; the listener gets the letter while sliding, or only
 * when the finger lifts if lazyRespond is set.
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] indexItems = new String[0];
    private OnSelectIndexItemListener listener;
    private boolean lazyRespond;
    private float maxOffset;
    private int textAlign;
    private int selected = -1;
    private float touchY;

    public WaveSideBar(Context context) {
        super(context);
        textPaint.setTextSize(DensityUtils.dp2px(12));
        textPaint.setColor(Color.GRAY);
        circlePaint.setColor(Color.GRAY);
        maxOffset = DensityUtils.dp2px(80);
    }

    public void setIndexItems(String... indexItems) {
        this.indexItems = indexItems;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    public void setLazyRespond(boolean lazyRespond) {
        this.lazyRespond = lazyRespond;
    }

    /**
     * How far left of the bar the bubble of the touched letter is drawn, in pixels.
     */
    public void setMaxOffset(float maxOffset) {
        this.maxOffset = maxOffset;
        invalidate();
    }

    /**
     * 0 centers the letters in the bar's column, 1 puts them at its left and 2 at its right.
     */
    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    /**
     * The color of the bubble behind the touched letter.
     */
    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    private float itemHeight() {
        return textPaint.getTextSize() * 1.4f;
    }

    private float barWidth() {
        return textPaint.getTextSize() * 1.6f;
    }

    private float firstItemTop() {
        return (getHeight() - itemHeight() * indexItems.length) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barRight = getWidth() - getPaddingRight();
        float barLeft = barRight - barWidth();
        float baselineShift = -(textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = 0; i < indexItems.length; i++) {
            float width = textPaint.measureText(indexItems[i]);
            float x = textAlign == 1 ? barLeft : textAlign == 2 ? barRight - width : barLeft + (barWidth() - width) / 2;
            float centerY = firstItemTop() + itemHeight() * (i + 0.5f);
            canvas.drawText(indexItems[i], x, centerY + baselineShift, textPaint);
        }
        if (selected >= 0 && selected < indexItems.length) {
            float radius = textPaint.getTextSize() * 1.5f;
            float cx = barLeft - maxOffset + radius;
            float oldSize = textPaint.getTextSize();
            canvas.drawCircle(cx, touchY, radius, circlePaint);
            textPaint.setTextSize(oldSize * 1.5f);
            float width = textPaint.measureText(indexItems[selected]);
            canvas.drawText(indexItems[selected], cx - width / 2, touchY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            textPaint.setTextSize(oldSize);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && event.getX() < getWidth() - getPaddingRight() - barWidth()) {
            // Touches beside the bar go on to the list below.
            return false;
        }
        touchY = event.getY();
        int index = (int) ((touchY - firstItemTop()) / itemHeight());
        index = Math.max(0, Math.min(indexItems.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != selected) {
                    selected = index;
                    if (!lazyRespond && listener != null) {
                        listener.onSelectIndexItem(indexItems[index]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (lazyRespond && listener != null && event.getAction() == MotionEvent.ACTION_UP) {
                    listener.onSelectIndexItem(indexItems[index]);
                }
                selected = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
