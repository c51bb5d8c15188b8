/*
 * Read-only category with an int id, a typeName and its CurriculumInfosBean list. It has the same
 * fields as ShopCurriculumTypesBean but does not implement Serializable.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class ShopClassBean {
    private int id;

    private String typeName;

    private List<CurriculumInfosBean> curriculumInfos;

    public List<CurriculumInfosBean> getCurriculumInfos() {
        return curriculumInfos;
    }

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
