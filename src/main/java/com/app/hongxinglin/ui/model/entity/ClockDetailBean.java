/*
 * The details of one clock-in activity and the user's progress in it. It holds the title, image,
 * valid dates, participant and punch counts, today's punch number, day number, repair flag, status
 * and the linked course info. Word count, clock time, id, course code, cover, video, today's count
 * and picture count also have setters, so a screen can change them on the held object; the other
 * fields are read-only. Because it is Serializable, the whole object can be passed between
 * screens.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ClockDetailBean implements Serializable {

    /**
     * Word and picture counts are kept as strings, not ints, so they are shown as given and must
     * be parsed before any arithmetic.
     */
    private String wordsNum;
    private String clockTime;
    private int id;
    private String curriculumCode;
    private String coverUrl;
    private String logPravideo;
    private int status;
    private String downTime;
    private int todayPunchNumber;
    private int dayNum;
    /**
     * The nested course info, which can be null. As a field of a Serializable object,
     * CurriculumInfosBean must itself be Serializable whenever a non-null value is serialised.
     */
    private CurriculumInfosBean curriculumInfo;
    private int haveRepair;
    private String activityTitle;
    private String imagePath;
    private int partakeNum;
    private int punchNum;
    private String validStartDate;
    private String validEndDate;
    private String picNum;

    public String getWordsNum() {
        return wordsNum;
    }

    public void setWordsNum(String wordsNum) {
        this.wordsNum = wordsNum;
    }

    public String getClockTime() {
        return clockTime;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getLogPravideo() {
        return logPravideo;
    }

    public void setLogPravideo(String logPravideo) {
        this.logPravideo = logPravideo;
    }

    public int getStatus() {
        return status;
    }

    public String getDownTime() {
        return downTime;
    }

    public int getTodayPunchNumber() {
        return todayPunchNumber;
    }

    public void setTodayPunchNumber(int todayPunchNumber) {
        this.todayPunchNumber = todayPunchNumber;
    }

    public int getDayNum() {
        return dayNum;
    }

    public CurriculumInfosBean getCurriculumInfo() {
        return curriculumInfo;
    }

    public int getHaveRepair() {
        return haveRepair;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getPartakeNum() {
        return partakeNum;
    }

    public int getPunchNum() {
        return punchNum;
    }

    public String getValidStartDate() {
        return validStartDate;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public String getPicNum() {
        return picNum;
    }

    public void setPicNum(String picNum) {
        this.picNum = picNum;
    }
}
