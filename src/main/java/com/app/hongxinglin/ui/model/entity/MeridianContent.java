/*
 * Holds one meridian text entry; getDescription turns a null description into an empty string,
 * while getTitle can return null.
 */
package com.app.hongxinglin.ui.model.entity;

public class MeridianContent {
    public int id;
    public String meridianCode;
    public String title;
    public String description;

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getTitle() {
        return title;
    }
}
