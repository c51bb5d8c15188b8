/*
 * Read-only title and int id, exposed through getters with no setters.
 */
package com.app.hongxinglin.ui.model.entity;

public class MedicalWayBean {

    private String title;
    private int id;

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
