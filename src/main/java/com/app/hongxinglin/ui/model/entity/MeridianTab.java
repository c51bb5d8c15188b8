/*
 * Holds a tab's name and selection flag, both set by the constructor.
 */
package com.app.hongxinglin.ui.model.entity;

public class MeridianTab {
    public String name;
    public boolean isSelect;

    public MeridianTab(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }
}
