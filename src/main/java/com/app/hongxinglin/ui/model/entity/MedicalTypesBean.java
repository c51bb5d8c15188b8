/*
 * Read-only pairing of an int id and a medicalName, listed inside MedicalClassBean.
 */
package com.app.hongxinglin.ui.model.entity;

public class MedicalTypesBean {

    private int id;
    private String medicalName;

    public int getId() {
        return id;
    }

    public String getMedicalName() {
        return medicalName;
    }
}
