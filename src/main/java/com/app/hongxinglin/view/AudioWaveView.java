/*
 * Draws four equal-width vertical bars that all sit on the bottom edge and get new random tops on
 * every draw. onMeasure sets the bar width from the measured size, and onDraw places and paints
 * the bars. A main-looper Handler calls invalidate about 200 ms after a draw, which brings the
 * next onDraw, so the bars keep changing for as long as draws keep happening. The bar colour comes
 * from the view_backgroundColor attribute, and only the two-argument constructor reads it.
 */
package com.app.hongxinglin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;

import app.adapter.DensityUtils;

import java.util.Random;

public class AudioWaveView extends View {
    private Paint paint;
    private RectF rectF1, rectF2, rectF3, rectF4;
    private int rectWidth, viewWidth, viewHeight;
    private int randomHeight;
    private Random random;
    /**
     * Gap between neighbouring bars in pixels, used both for the bar width in onMeasure and for
     * each bar's left edge in onDraw.
     */
    private final int space = 6;
    private int columnCount = 4;
    /**
     * Time the last redraw was scheduled; because it starts at 0, the first onDraw always
     * schedules one.
     */
    private long mLastClick;

    public AudioWaveView(Context context) {
        super(context);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        random = new Random();
        initRect();
    }

    /**
     * When the attribute is absent the colour falls back to namespace_white; the one-argument
     * constructor never calls this, so the Paint keeps its default colour.
     */
    private void initParams(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AudioWaveView);
        if (typedArray != null) {
            int backgroundColor = typedArray.getColor(R.styleable.AudioWaveView_view_backgroundColor, DensityUtils.getColor(R.color.namespace_white));
            paint.setColor(backgroundColor);
        }
    }

    private void initRect() {
        rectF1 = new RectF();
        rectF2 = new RectF();
        rectF3 = new RectF();
        rectF4 = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left;
        // Bar i starts at i * (rectWidth + space): with rectWidth 20 and space 6, the left edges
        // are 0, 26, 52 and 78.
        left = rectWidth * 0 + (space * 0);
        // nextInt throws when viewHeight is 0, so a zero measured height leaves every top at 0.
        // Otherwise tops fall in [0, viewHeight), so each bar is at least one pixel tall.
        randomHeight = viewHeight > 0 ? random.nextInt(viewHeight) : 0;
        rectF1.set(left, randomHeight, left + rectWidth, viewHeight);
        left = rectWidth * 1 + (space * 1);
        randomHeight = viewHeight > 0 ? random.nextInt(viewHeight) : 0;
        rectF2.set(left, randomHeight, left + rectWidth, viewHeight);
        left = rectWidth * 2 + (space * 2);
        randomHeight = viewHeight > 0 ? random.nextInt(viewHeight) : 0;
        rectF3.set(left, randomHeight, left + rectWidth, viewHeight);
        left = rectWidth * 3 + (space * 3);
        randomHeight = viewHeight > 0 ? random.nextInt(viewHeight) : 0;
        rectF4.set(left, randomHeight, left + rectWidth, viewHeight);

        canvas.drawRect(rectF1, paint);
        canvas.drawRect(rectF2, paint);
        canvas.drawRect(rectF3, paint);
        canvas.drawRect(rectF4, paint);

        // Schedule the next redraw at most once every 200 ms
        if (System.currentTimeMillis() - mLastClick >= 200) {
            // Draws that come sooner, such as layout passes, post no message, so extra draws do
            // not add more pending redraws.
            handler.sendEmptyMessageDelayed(0, 200);
            mLastClick = System.currentTimeMillis();
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Width left after the three gaps is split evenly and truncated: a 100-pixel view gives
        // (100 - 18) / 4 = 20, which leaves two spare pixels on the right.
        rectWidth = (viewWidth - ((columnCount - 1) * space)) / columnCount;
    }

    /**
     * Bound to the main looper, so invalidate runs on the UI thread; every message, whatever its
     * what code, just forces another onDraw.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            invalidate();
        }
    };

    public AudioWaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams(context, attrs);
    }
}
