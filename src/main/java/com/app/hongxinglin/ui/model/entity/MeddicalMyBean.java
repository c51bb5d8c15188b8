package com.app.hongxinglin.ui.model.entity;

public class MeddicalMyBean {

    private int id;

    public int getId() {
        return id;
    }
}
