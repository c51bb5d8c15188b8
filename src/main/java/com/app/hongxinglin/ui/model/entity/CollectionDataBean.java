package com.app.hongxinglin.ui.model.entity;

public class CollectionDataBean {

    private String curriculumCode;

    public String getCurriculumCode() {
        return curriculumCode;
    }
}
