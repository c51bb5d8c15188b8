/*
 * A read-only list entry with an int id, a questionName and a cTime string.
 */
package com.app.hongxinglin.ui.model.entity;

public class MassageRecordBean {
    private String questionName;
    private String cTime;

    private int id;

    public int getId() {
        return id;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getCTime() {
        return cTime;
    }
}
