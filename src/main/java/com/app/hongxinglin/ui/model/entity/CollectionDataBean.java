/*
 * A read-only summary of one curriculum in a collection: its code, name and cover, all Strings
 * exposed through getters only.
 */
package com.app.hongxinglin.ui.model.entity;

public class CollectionDataBean {

    private String curriculumCode;
    private String curriculumName;
    private String curriculumCover;

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getCurriculumCover() {
        return curriculumCover;
    }
}
