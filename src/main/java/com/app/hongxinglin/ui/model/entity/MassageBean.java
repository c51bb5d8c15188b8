/*
 * A mutable name and count pair. Both fields have getters and setters, and count starts at 0.
 */
package com.app.hongxinglin.ui.model.entity;

public class MassageBean {

    private int count;
    private String name;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
