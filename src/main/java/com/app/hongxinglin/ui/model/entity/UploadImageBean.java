/*
 * Holds an int id and a filePath string; only filePath has a setter.
 */
package com.app.hongxinglin.ui.model.entity;

public class UploadImageBean {

    private int id;
    private String filePath;

    public int getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
