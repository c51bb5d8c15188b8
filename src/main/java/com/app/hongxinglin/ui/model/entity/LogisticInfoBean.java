/*
 * One tracking step holding context text and a time, plus first and last flags that only callers
 * set.
 */
package com.app.hongxinglin.ui.model.entity;

public class LogisticInfoBean {
    private String context;
    private String time;

    private boolean first;
    private boolean last;

    /**
     * first and last are not derived from any position, so a caller must set them on the end
     * items; for a one-item list, both can be true.
     */
    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }
}
