// Stand-in for haibin CalendarView's CalendarLayout: a vertical layout holding a CalendarView (and the content
// below it); shrunk, the calendar shows only the selected week, expanded the whole month. It starts as the
// layout's "default_status" attribute says ("shrink"/1 or, by default, expanded).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expand = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("default_status".equals(attrs.getAttributeName(i))) {
                String value = attrs.getAttributeValue(i);
                expand = !("shrink".equals(value) || "1".equals(value) || "0x1".equals(value));
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyStatus();
    }

    private void applyStatus() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                ((CalendarView) child).setWeekMode(!expand);
            }
        }
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Switches at once and always returns true; the library animates the change, returns false
     * when it cannot expand, and also offers shrink().
     */
    public boolean expand() {
        expand = true;
        applyStatus();
        return true;
    }
}
