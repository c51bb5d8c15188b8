/*
 * Holds a single day number, read through getDay; it is 0 when unset.
 */
package com.app.hongxinglin.ui.model.entity;

public class ClockCalendarBean {

    private int day;

    public int getDay() {
        return day;
    }
}
