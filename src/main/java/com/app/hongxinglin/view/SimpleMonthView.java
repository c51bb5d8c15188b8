/*
 * Draws each day cell of a month grid for the haibin calendar library, showing day numbers as text
 * and a filled circle behind the selected day. Selection highlighting stays off until the view has
 * received a touch event, which loading counts. Until then the preselected date looks like a plain
 * current-month number. onPreviewHook sets the circle radius from the cell size before drawing.
 */
package com.app.hongxinglin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SimpleMonthView extends MonthView {

    /**
     * Radius of the selection circle, computed in onPreviewHook.
     */
    private int mRadius;

    // Number of touches so far; the selection is only highlighted after the first touch
    private int loading = 0;

    public SimpleMonthView(Context context) {
        super(context);

        mSelectTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mCurMonthTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mSchemeTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onLoopStart(int x, int y) {
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        Log.d("SimpleMonthView",loading+"");
        // Before any touch no circle is drawn, so an initially selected day gets no background.
        if (loading > 0)
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        final float baselineY = mTextBaseLine + y;
        final boolean isInRange = isInRange(calendar);

        Log.d("SimpleMonthView",calendar.toString()+"  hasScheme:"+hasScheme+"  isSelected:"+isSelected+" isInRange:"+isInRange);
        // Scheme days take priority over selection, so a selected day with a scheme is drawn in
        // scheme or other-month paint, never in the select paint.
        if (hasScheme) {
            Log.d("SimpleMonthView",calendar.getMonth()+","+calendar.getDay()+"  hasScheme:"+hasScheme+"  isSelected:"+isSelected);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else if (isSelected) {
            // Before the first touch the text uses current-month paint to match the missing
            // circle, even for a day outside the current month.
            if (loading > 0)
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
            else
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }


    @Override
    public void onPreviewHook() {
        // Integer arithmetic divides by 5 before doubling, so cells of 100x120 give 100/5*2 = 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, whether down, move or up, adds one, so a tap raises the count several
        // times; only whether it is above zero matters.
        loading += 1;
        Log.d("loading:",loading+"");
        return super.onTouchEvent(event);
    }
}
