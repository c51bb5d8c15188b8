/*
 * A public content string and an int imgResource, assigned directly with no accessors.
 */
package com.app.hongxinglin.ui.model.entity;

public class EmptyDataBean {

    public String content;
    public int imgResource;
}
