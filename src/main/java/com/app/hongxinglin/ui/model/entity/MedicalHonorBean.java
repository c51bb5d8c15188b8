/*
 * Read-only record of an id, name, image path and a needNumber count, exposed only through
 * getters.
 */
package com.app.hongxinglin.ui.model.entity;

public class MedicalHonorBean {
    private int id;
    private String name;
    private String imagePath;
    private int needNumber;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getNeedNumber() {
        return needNumber;
    }
}
