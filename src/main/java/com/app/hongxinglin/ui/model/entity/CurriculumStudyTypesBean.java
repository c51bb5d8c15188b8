package com.app.hongxinglin.ui.model.entity;

import java.util.List;

import java.io.Serializable;

public class CurriculumStudyTypesBean implements Serializable {
    private List<CurriculumInfosBean> curriculumInfos;
    private String typeName;

    public String getTypeName() {
        return typeName;
    }

    public List<CurriculumInfosBean> getCurriculumInfos() {
        return curriculumInfos;
    }
}
