/*
 * Parameter object for submitting an entry: its text content, cover and video URLs, punch time, a
 * repair flag and the ids that link it to a theme and a curriculum. Every field has only a setter,
 * so the values are read outside these methods.
 */
package com.app.hongxinglin.ui.model.entity;

public class ClockToParams {

    private String logPraise;
    /**
     * isRepairPunch is an int rather than a boolean and stays 0 until it is set.
     */
    private int isRepairPunch;
    private String logContent;
    private String coverUrl;
    private String logPravideo;
    /**
     * id and themeId are ints that default to 0, while logDetailId and curriculumCode are Strings
     * that default to null. An unset numeric id therefore reads as 0, and an unset string id reads
     * as null.
     */
    private int id;
    private String punchTime;
    private String logDetailId;
    private String curriculumCode;
    private int themeId;

    public void setLogPraise(String logPraise) {
        this.logPraise = logPraise;
    }

    public void setIsRepairPunch(int isRepairPunch) {
        this.isRepairPunch = isRepairPunch;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setLogPravideo(String logPravideo) {
        this.logPravideo = logPravideo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPunchTime(String punchTime) {
        this.punchTime = punchTime;
    }

    public void setLogDetailId(String logDetailId) {
        this.logDetailId = logDetailId;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }
}
