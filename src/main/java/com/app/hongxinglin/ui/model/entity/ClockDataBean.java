/*
 * One clock-in log entry: author, theme, text, video, cover, punch time and the list of people who
 * liked it. Almost every field is read-only; only isGive and userGiveNum have setters, so the like
 * flag and like count can be changed on the held object. Because it is Serializable, an entry can
 * be passed between screens whole.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

public class ClockDataBean implements Serializable {
    private String nickName;
    private String headUrl;

    private int themeId;
    private int logDetailId;
    private String curriculumCode;
    private int id;
    /**
     * isGive is an int flag, not a boolean, and is compared by value wherever it is read.
     */
    private int isGive;
    private int userGiveNum;
    private String logPravideo;
    private String coverUrl;
    private String logContent;
    private String themeTitle;
    private String themeExplain;
    /**
     * getPraiseList returns this list itself, so changes made through it change the entry; it may
     * be null.
     */
    private List<String> praiseList;
    private String punchTime;

    public int getThemeId() {
        return themeId;
    }

    public int getLogDetailId() {
        return logDetailId;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public int getId() {
        return id;
    }

    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }

    public int getUserGiveNum() {
        return userGiveNum;
    }

    public void setUserGiveNum(int userGiveNum) {
        this.userGiveNum = userGiveNum;
    }

    public String getLogPravideo() {
        return logPravideo;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getLogContent() {
        return logContent;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public String getThemeExplain() {
        return themeExplain;
    }

    public List<String> getPraiseList() {
        return praiseList;
    }

    public String getPunchTime() {
        return punchTime;
    }

    public int getIsGive() {
        return isGive;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
