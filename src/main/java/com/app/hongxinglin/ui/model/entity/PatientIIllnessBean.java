package com.app.hongxinglin.ui.model.entity;

public class PatientIIllnessBean {

    private int id;

    public int getId() {
        return id;
    }
}
