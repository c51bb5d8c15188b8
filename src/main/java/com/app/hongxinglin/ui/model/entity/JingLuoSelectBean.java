/*
 * Holds a name plus a public isSelect flag that is toggled directly. The no-argument constructor
 * leaves name null.
 */
package com.app.hongxinglin.ui.model.entity;

public class JingLuoSelectBean {
    private String name;

    public boolean isSelect;

    public JingLuoSelectBean() {
    }

    public JingLuoSelectBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
