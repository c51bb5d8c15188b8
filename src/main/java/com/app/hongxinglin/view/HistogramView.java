/*
 * Draws a horizontal bar chart with one row per MassageBean: the name on the left, a grey track, a
 * coloured bar whose length follows the count, the count printed after the bar, and an eight-tick
 * scale under the last row. setData stores the list, widens the scale when a count exceeds it, and
 * requests layout. onMeasure then fixes width and height from the list size, and onDraw lays out
 * every row from those cached sizes. Nothing is sized or drawn until setData has been called.
 */
package com.app.hongxinglin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.MassageBean;

import app.adapter.DensityUtils;

import java.util.List;

public class HistogramView extends View {

    private String TAG = "HistogramView";
    private Context context;
    private Paint xyPaint;
    private TextPaint textPaint;
    private Paint arcPaint;
    /**
     * Upper end of the scale. It starts at 7, only grows in setData, and stays a multiple of 7 so
     * it splits into seven equal tick steps.
     */
    private int maxCount = 7;
    /**
     * Value between neighbouring ticks, kept equal to maxCount / 7.
     */
    private int eveyCount = 1;
    /**
     * Set in onMeasure; onDraw reads width, while height is only passed to setMeasuredDimension.
     */
    private int height;
    private int width;
    /**
     * Bar thickness; massageSpaceHeight is the gap above each bar, so one row takes massageHeight
     * + massageSpaceHeight.
     */
    private int massageHeight;
    private int massageSpaceHeight;
    /**
     * Width of the label column; longer names are wrapped to it.
     */
    private int textMaxLength;
    private int textSpaceLine;
    private List<MassageBean> list;

    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Converts dp to px, rounding to nearest: at density 2, 12 dp gives 12*2+0.5 = 24.5, truncated
     * to 24.
     */
    private int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void init() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(30);
        textPaint.setTextSize(dip2px(12));


        xyPaint = new Paint();
        xyPaint.setAntiAlias(true);
        xyPaint.setStrokeWidth(dip2px(1));
        xyPaint.setColor(DensityUtils.getColor(R.color.colorF4));
        arcPaint = new Paint();
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setAntiAlias(true);
        arcPaint.setAlpha(255);


        massageHeight = dip2px(8);
        massageSpaceHeight = dip2px(28);
        textMaxLength = dip2px(48);
        textSpaceLine = dip2px(5);
    }

    /**
     * In AT_MOST mode the result stays at defaultWidth, the suggested minimum, not the parent's
     * size. UNSPECIFIED takes the larger of the two, and EXACTLY takes the spec size.
     */
    private int measureWidth(int defaultWidth, int widthMeasureSpec) {
        int result = defaultWidth;
        int speMode = MeasureSpec.getMode(widthMeasureSpec);
        int speSize = MeasureSpec.getSize(widthMeasureSpec);
        Log.e(TAG, "---speSize = " + speSize);
        switch (speMode) {
            case MeasureSpec.UNSPECIFIED://用户没有特殊的要求
                Log.e(TAG, "---speMode = UNSPECIFIED");
                result = Math.max(result, speSize);
                break;
            case MeasureSpec.AT_MOST://最大显示
                break;
            case MeasureSpec.EXACTLY://确切的显示
                Log.e(TAG, "---speMode = EXACTLY");
                result = speSize;
                break;
            default:
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(list == null){
            return;
        }
        if (list != null && list.size() > 0) {
            // Pixel gap between the eight scale ticks: the width left after the label column, its
            // 5 dp gap and a 20 dp right margin, split into seven steps.
            int hspacing = (width - textMaxLength - textSpaceLine - dip2px(20)) / 7;
            int startLeft = textMaxLength + textSpaceLine;
            int startTop = massageSpaceHeight;
            // y of the bottom axis, just below the last row.
            int endStartTop = massageSpaceHeight + (massageHeight + massageSpaceHeight) * list.size();
            Log.d(TAG,"maxCount:"+maxCount);
            // Pixels per count unit. Because maxCount is seven times eveyCount, a count of
            // k*eveyCount ends its bar at tick k, up to integer rounding: with maxCount 14, the
            // bar for 4 reaches tick 2, which is labelled "4".
            int spacing = (width - startLeft - dip2px(20)) / maxCount;
            Log.d(TAG,"spacing:"+spacing);
            for (int i = 1; i <= list.size(); i++) {
                String text = list.get(i - 1).getName();
                Rect bounds = new Rect();
                textPaint.getTextBounds(text, 0, text.length(), bounds);
                textPaint.setColor(DensityUtils.getColor(R.color.color36));
                int bw = bounds.width();
                int bh = bounds.height();
                float mstartLeft = startLeft;
                float mstartTop = massageSpaceHeight;
                // The vertical axis is redrawn for each row, longer each time, and the last pass
                // reaches endStartTop.
                canvas.drawLine(mstartLeft, mstartTop, mstartLeft, mstartTop + (massageHeight + massageSpaceHeight) * i, xyPaint);
                // Names wider than the label column are wrapped by StaticLayout and shifted up by
                // two bar heights so the block sits near its bar. Shorter names are drawn on one
                // baseline at the row's bottom edge.
                if (bw > textMaxLength) {
                    StaticLayout staticLayout = new StaticLayout(text, textPaint, textMaxLength, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                    canvas.save();
                    canvas.translate(0, (massageSpaceHeight + massageHeight) * i - massageHeight * 2);
                    staticLayout.draw(canvas);
                    canvas.restore();
                } else {
                    canvas.drawText(text, 0, text.length(), 0, (massageSpaceHeight + massageHeight) * i, textPaint);
                }
                int x1 = startLeft;
                // Top of row i's bar: each earlier row adds one bar height and one gap.
                int y1 = startTop + (massageHeight + massageSpaceHeight) * (i - 1);
                int x2 = width;
                int y2 = y1 + massageHeight;
                // The full-width grey track is drawn first so the coloured bar covers its left
                // part.
                RectF rectF = new RectF(x1, y1, x2, y2);
                arcPaint.setColor(DensityUtils.getColor(R.color.colorF4));
                canvas.drawRect(rectF, arcPaint);
                Log.d(TAG,""+list.get(i - 1).getCount());
                RectF rectF2 = new RectF(x1, y1, spacing * list.get(i - 1).getCount() + startLeft, y2);
                arcPaint.setColor(DensityUtils.getColor(R.color.colorMain));
                canvas.drawRect(rectF2, arcPaint);
                String s = list.get(i - 1).getCount() + "";
                textPaint.setColor(DensityUtils.getColor(R.color.colorMain));
                // The count label starts 5 dp past the bar's end, with its baseline at the bar's
                // bottom.
                canvas.drawText(s, 0, s.length(), spacing * list.get(i - 1).getCount() + startLeft + dip2px(5), y1 + massageHeight, textPaint);
            }
            canvas.drawLine(startLeft, endStartTop, width, endStartTop, xyPaint);
            for (int i = 0; i < 7 + 1; i++) {
                // Tick labels run 0, eveyCount, ... up to 7*eveyCount, which equals maxCount.
                String s = "" + i * eveyCount;
                Rect bounds = new Rect();
                textPaint.getTextBounds(s, 0, s.length(), bounds);
                int bw = bounds.height();
                int bh = bounds.width();
                // Labels sit below the axis by the text's height (held in bw) plus 5 dp.
                canvas.drawText(s, 0, s.length(), startLeft + i * hspacing, endStartTop + bw + dip2px(5), textPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = getSuggestedMinimumWidth();
        int defaultHeight = getSuggestedMinimumHeight();
        Log.e(TAG, "---minimumWidth = " + defaultWidth);
        Log.e(TAG, "---minimumHeight = " + defaultHeight);
        // Without data, the size from super.onMeasure stands and width stays 0.
        if(list == null){
            return;
        }
        width = measureWidth(defaultWidth, widthMeasureSpec);
        // Each row gets 36 dp (its 8 dp bar plus 28 dp gap), plus 17 dp for the scale labels and
        // one more 28 dp gap; three rows give 108 + 17 + 28 = 153 dp.
        height = list.size() * dip2px(36)+dip2px(17) + massageSpaceHeight;
        Log.e(TAG, "---Width = " + width);
        Log.e(TAG, "--Height = " + height);

        setMeasuredDimension(width, height);
    }

    /**
     * A null list makes the loop below throw; an empty list leaves the scale unchanged and onDraw
     * draws nothing.
     */
    public void setData(List<MassageBean> list) {
        this.list = list;
        int top = 0;
        for (MassageBean bean : list) {
            if (bean.getCount() > top) {
                top = bean.getCount();
            }
        }
        // Rounds the largest count up past the next multiple of 7: a top of 10 gives (10/7+1)*7 =
        // 14 with a tick step of 2, and a top of exactly 14 gives 21. maxCount is never lowered,
        // so a later list with smaller counts keeps the wider scale.
        if (top > maxCount) {
            maxCount = (top / 7 + 1) * 7;
            eveyCount = maxCount / 7;
        }
        requestLayout();
    }
}
