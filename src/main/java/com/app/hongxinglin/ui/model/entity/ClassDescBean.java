/*
 * A public data holder in which isStart is a boolean while isColumn is an int flag.
 */
package com.app.hongxinglin.ui.model.entity;

public class ClassDescBean {

    public String webUrl;
    public boolean isStart;
    public int isColumn;
}
