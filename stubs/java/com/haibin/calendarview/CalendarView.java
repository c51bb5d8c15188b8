// Stand-in for haibin CalendarView's CalendarView: a week bar over a month grid (the MonthView subclass the
// layout names in its "month_view" attribute, else DefaultMonthView), plus a year panel of 12 months.
// Today is selected at first; a tap selects a day inside the range, a swipe or a month in the year panel
// moves to that month and selects today there, else its first day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    int showYear;
    int showMonth;
    boolean weekMode;
    private int minKey = 19710101;
    private int maxKey = 20551231;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener calendarSelectListener;
    private OnYearChangeListener yearChangeListener;
    private final LinearLayout weekBar;
    private final MonthView monthView;
    private final LinearLayout yearLayout;
    private final TextView yearText;
    private int panelYear;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        selected = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        showYear = selected.getYear();
        showMonth = selected.getMonth();

        weekBar = new LinearLayout(context);
        // The week bar is built from these fixed names; the library lets the layout name its own
        // week bar class through the week_bar_view attribute.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            weekBar.addView(cell(name), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar);
        monthView = createMonthView(context, attrs);
        monthView.mCalendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        yearLayout = new LinearLayout(context);
        yearLayout.setOrientation(VERTICAL);
        yearLayout.setVisibility(GONE);
        LinearLayout header = new LinearLayout(context);
        // Here the year panel moves between years with arrow buttons and lists plain month names;
        // the library's year view is swiped from year to year and draws each month's days.
        TextView pre = cell("‹");
        pre.setOnClickListener(v -> showPanelYear(panelYear - 1));
        yearText = cell("");
        TextView next = cell("›");
        next.setOnClickListener(v -> showPanelYear(panelYear + 1));
        header.addView(pre, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(yearText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        yearLayout.addView(header);
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 4; col++) {
                final int month = row * 4 + col + 1;
                TextView item = cell(month + "月");
                item.setOnClickListener(v -> onYearPanelMonth(month));
                line.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            yearLayout.addView(line);
        }
        addView(yearLayout);
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.DKGRAY);
        tv.setGravity(Gravity.CENTER);
        int pad = monthPad();
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    private int monthPad() {
        return (int) (8 * getResources().getDisplayMetrics().density);
    }

    private MonthView createMonthView(Context context, AttributeSet attrs) {
        String name = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                name = attrs.getAttributeValue(i);
            }
        }
        if (name != null && !name.isEmpty()) {
            try {
                return (MonthView) context.getClassLoader().loadClass(name)
                        .getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return new DefaultMonthView(context);
    }

    /** A grid day; today is marked. */
    Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        java.util.Calendar now = java.util.Calendar.getInstance();
        calendar.setCurrentDay(year == now.get(java.util.Calendar.YEAR)
                && month == now.get(java.util.Calendar.MONTH) + 1 && day == now.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    boolean isInRange(Calendar calendar) {
        return calendar.key() >= minKey && calendar.key() <= maxKey;
    }

    Calendar schemeOf(Calendar calendar) {
        return schemes.get(calendar.toString());
    }

    /** Shows the selected day's week only (true) or the whole month. */
    void setWeekMode(boolean weekMode) {
        // In week mode the same month view draws only the selected day's row; the library switches
        // to a separate week view, named by the week_view attribute.
        this.weekMode = weekMode;
        monthView.requestLayout();
        monthView.invalidate();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /** Marks days; each value is found by its yyyyMMdd key (Calendar.toString()). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        monthView.invalidate();
    }

    /** Limits the days that can be picked; a selection outside moves to the nearest end. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minKey = minYear * 10000 + minYearMonth * 100 + minYearDay;
        maxKey = maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
        if (selected.key() < minKey) {
            selected = day(minYear, minYearMonth, minYearDay);
        } else if (selected.key() > maxKey) {
            selected = day(maxYear, maxYearMonth, maxYearDay);
        }
        showMonth(selected.getYear(), selected.getMonth());
    }

    public void showYearSelectLayout(int year) {
        weekBar.setVisibility(GONE);
        monthView.setVisibility(GONE);
        yearLayout.setVisibility(VISIBLE);
        panelYear = year;
        yearText.setText(String.valueOf(year));
    }

    private void showPanelYear(int year) {
        showYearSelectLayout(year);
        if (yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    private void onYearPanelMonth(int month) {
        if (selectInMonth(panelYear, month)) {
            yearLayout.setVisibility(GONE);
            weekBar.setVisibility(VISIBLE);
            monthView.setVisibility(VISIBLE);
        }
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != showYear;
        showYear = year;
        showMonth = month;
        monthView.requestLayout();
        monthView.invalidate();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    /** Moves by months (from a swipe). */
    void moveMonth(int months) {
        int index = showYear * 12 + showMonth - 1 + months;
        selectInMonth(index / 12, index % 12 + 1);
    }

    /** Selects today in that month, else its first day, kept in range; false if the month is out of range. */
    private boolean selectInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int first = year * 10000 + month * 100 + 1;
        int last = year * 10000 + month * 100 + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        if (last < minKey || first > maxKey) {
            return false;
        }
        Calendar pick = day(year, month, 1);
        java.util.Calendar now = java.util.Calendar.getInstance();
        if (now.get(java.util.Calendar.YEAR) == year && now.get(java.util.Calendar.MONTH) + 1 == month) {
            pick = day(year, month, now.get(java.util.Calendar.DAY_OF_MONTH));
        }
        int key = Math.max(minKey, Math.min(maxKey, pick.key()));
        selected = day(key / 10000, key / 100 % 100, key % 100);
        showMonth(year, month);
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(selected, false);
        }
        return true;
    }

    /** A tapped day of the grid. */
    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (calendarSelectListener != null) {
                calendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        selected = day(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        showMonth(calendar.getYear(), calendar.getMonth());
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(selected, true);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
