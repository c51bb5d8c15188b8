/*
 * Mutable record of one study session. It holds content and course codes, a course name, start and
 * end dates kept as strings, and the last play position. Every field has both a getter and a
 * setter.
 */
package com.app.hongxinglin.ui.model.entity;

public class StudyRecordParams {

    private String contentCode;
    private String curriculumCode;
    private String currName;
    /**
     * The dates stay as text; nothing here parses them or checks their format.
     */
    private String startDate;
    private String endDate;
    /**
     * A boxed Integer, so it is null until set. Unboxing it into an int at that point throws
     * NullPointerException.
     */
    private Integer lastPlaySecond;

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public String getCurrName() {
        return currName;
    }

    public void setCurrName(String currName) {
        this.currName = currName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getLastPlaySecond() {
        return lastPlaySecond;
    }

    public void setLastPlaySecond(Integer lastPlaySecond) {
        this.lastPlaySecond = lastPlaySecond;
    }
}
