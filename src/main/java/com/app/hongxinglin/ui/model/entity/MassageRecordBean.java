package com.app.hongxinglin.ui.model.entity;

public class MassageRecordBean {

    private int id;

    public int getId() {
        return id;
    }
}
