/*
 * Holds one filter option: a numeric code, a name and a selection flag.
 */
package com.app.hongxinglin.ui.model.entity;

public class MeridianFilter {
    public int code;
    public String name;
    public boolean isSelect;
}
