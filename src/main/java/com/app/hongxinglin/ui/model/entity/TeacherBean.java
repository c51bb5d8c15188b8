/*
 * Read-only teacher profile with a name, introduce text, head url, id and a list of
 * ShopCurriculumTypesBean categories. It implements Serializable, and the types in its category
 * list implement it too.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

public class TeacherBean implements Serializable {

    private String teacherName;
    private String teacherIntroduce;
    private String headUrl;
    private List<ShopCurriculumTypesBean> shopCurriculumTypes;
    private int id;

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherIntroduce() {
        return teacherIntroduce;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public List<ShopCurriculumTypesBean> getShopCurriculumTypes() {
        return shopCurriculumTypes;
    }

    public int getId() {
        return id;
    }
}
