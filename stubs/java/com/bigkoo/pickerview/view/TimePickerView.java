// Stand-in for Android-PickerView's TimePickerView: a wheel for each field the type flags turn on
// (year, month, day, hours, minutes, seconds); the day wheel follows the month's length.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    /**
     * The year wheel always spans 1900 to 2100 here; the library can narrow it through the
     * builder's range or start and end dates, which this stub never reads.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * Unit labels are fixed here, while the library shows the labels set through its builder.
     */
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        boolean[] type = options.type;
        for (int i = 0; i < 6; i++) {
            if (type != null && i < type.length && type[i]) {
                wheels[i] = addWheel();
                final int field = i;
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    readWheels();
                    if (field < 2) {
                        fillWheels();
                    }
                });
            }
        }
        fillWheels();
    }

    public void setDate(Calendar calendar) {
        if (calendar != null) {
            date.setTimeInMillis(calendar.getTimeInMillis());
        }
        fillWheels();
    }

    /** Wheel index to the calendar value for field i. */
    private int valueOf(int i, int index) {
        return i == 0 ? START_YEAR + index : (i == 1 || i > 2) ? index : index + 1;
    }

    private void readWheels() {
        int day = wheels[2] != null ? valueOf(2, wheels[2].getValue()) : date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) {
                date.set(FIELDS[i], valueOf(i, wheels[i].getValue()));
            }
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void fillWheels() {
        int[] counts = {END_YEAR - START_YEAR + 1, 12, date.getActualMaximum(Calendar.DAY_OF_MONTH), 24, 60, 60};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            String[] items = new String[counts[i]];
            for (int k = 0; k < items.length; k++) {
                items[k] = (i == 1 ? k + 1 : valueOf(i, k)) + UNITS[i];
            }
            setItems(wheels[i], items);
            int value = date.get(FIELDS[i]);
            wheels[i].setValue(Math.max(0, i == 0 ? value - START_YEAR : i == 2 ? value - 1 : value));
        }
    }

    @Override
    protected void returnData(View v) {
        readWheels();
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(date.getTime(), v);
        }
    }
}
