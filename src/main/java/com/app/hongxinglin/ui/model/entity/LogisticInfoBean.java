package com.app.hongxinglin.ui.model.entity;

public class LogisticInfoBean {

    private boolean first;
    private boolean last;

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
