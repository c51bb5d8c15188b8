/*
 * A Serializable study type made of an id, a typeName and the list of CurriculumInfosBean items
 * under it. Serializing it also serializes that list, so its elements must be Serializable too.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

import java.io.Serializable;

public class CurriculumStudyTypesBean implements Serializable {
    private int id;
    private List<CurriculumInfosBean> curriculumInfos;
    private String typeName;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<CurriculumInfosBean> getCurriculumInfos() {
        return curriculumInfos;
    }
}
