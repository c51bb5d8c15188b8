/*
 * Read-only name and int id, exposed through getters only.
 */
package com.app.hongxinglin.ui.model.entity;

public class PatientIIllnessBean {
    private String name;

    private int id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
