// Stand-in for haibin CalendarView's MonthView: draws one month (or, in a collapsed CalendarLayout, the
// selected week) as a 7-column grid of days starting on Sunday, calling the subclass's draw hooks for each
// cell; a tap reports the day, a horizontal swipe moves a month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {
    /**
     * Colors are fixed here; the library takes them from the layout's theme and text color
     * attributes.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFBBBBBB);
    protected Paint mSchemeTextPaint = textPaint(0xFF2E9E3E);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    CalendarView mCalendarView;
    private final List<Calendar> mItems = new ArrayList<>();
    private float mDownX;
    private float mDownY;

    public MonthView(Context context) {
        super(context);
        mItemHeight = dp(46);
        mSelectedPaint.setColor(0xFFE8412C);
        mSchemePaint.setColor(0xFF2E9E3E);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getContext().getResources().getDisplayMetrics()));
        return paint;
    }

    int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Called once per draw, after the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Called before each cell is drawn. */
    protected void onLoopStart(int x, int y) {
    }

    /** Draws the selection; returning true lets the scheme be drawn over it as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected final boolean isInRange(Calendar calendar) {
        return mCalendarView == null || mCalendarView.isInRange(calendar);
    }

    /** Rebuilds the cells from the calendar view's shown month, and the rows to show. */
    private int buildItems() {
        mItems.clear();
        if (mCalendarView == null) {
            return 0;
        }
        int year = mCalendarView.showYear;
        int month = mCalendarView.showMonth;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // Only the rows the month needs are built, so a month starting with offset 3 that has 31
        // days gives (3 + 31 + 6) / 7 = 5 rows; the library's default show mode always lays out
        // six.
        int rows = (offset + days + 6) / 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < rows * 7; i++) {
            Calendar day = mCalendarView.day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == month);
            mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return rows;
    }

    /** First row drawn: the selected day's row when only a week shows. */
    private int firstRow() {
        if (mCalendarView == null || !mCalendarView.weekMode) {
            return 0;
        }
        int selected = mCalendarView.getSelectedCalendar().key();
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).key() == selected) {
                return i / 7;
            }
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = buildItems();
        if (mCalendarView != null && mCalendarView.weekMode) {
            rows = Math.min(rows, 1);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        buildItems();
        if (mItems.isEmpty()) {
            return;
        }
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        onPreviewHook();
        int first = firstRow();
        int last = mCalendarView.weekMode ? first + 1 : mItems.size() / 7;
        int selected = mCalendarView.getSelectedCalendar().key();
        for (int i = first * 7; i < last * 7; i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7 - first) * mItemHeight;
            onLoopStart(x, y);
            boolean isSelected = calendar.key() == selected;
            Calendar scheme = mCalendarView.schemeOf(calendar);
            boolean hasScheme = scheme != null;
            if (hasScheme) {
                calendar.setScheme(scheme.getScheme());
                calendar.setSchemeColor(scheme.getSchemeColor());
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
                if (drawScheme) {
                    // A scheme color of 0 leaves the paint at the color it already has, which may
                    // be an earlier scheme day's color; the library uses its scheme theme color
                    // for such days.
                    if (calendar.getSchemeColor() != 0) {
                        mSchemePaint.setColor(calendar.getSchemeColor());
                    }
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCalendarView == null || mItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            if (Math.abs(dx) > dp(60) && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                // A swipe always moves a whole month, even when only a week shows; the library's
                // collapsed calendar moves by week.
                mCalendarView.moveMonth(dx < 0 ? 1 : -1);
            } else if (mItemWidth > 0) {
                int col = Math.min(6, (int) (event.getX() / mItemWidth));
                int index = (firstRow() + (int) (event.getY() / mItemHeight)) * 7 + col;
                if (index >= 0 && index < mItems.size()) {
                    mCalendarView.onDayClick(mItems.get(index));
                }
            }
        }
        return true;
    }
}
