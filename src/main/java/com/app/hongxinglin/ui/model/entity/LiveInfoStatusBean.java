/*
 * The read-only status of a live item: liveId, contentCode, curriculumCode, contentName,
 * reviewToken, sign, and int fields such as isJoinLive, isReview, liveType, validStatus, isShow,
 * showStatus and isPermanent. The is-prefixed fields are ints, not booleans, so callers test them
 * by value, and every one defaults to 0 until it is filled.
 */
package com.app.hongxinglin.ui.model.entity;

public class LiveInfoStatusBean {

    private int isJoinLive;
    private int isReview;
    private String liveId;
    private String contentCode;
    private String curriculumCode;
    /**
     * reviewToken and sign are returned as stored; this class neither builds nor checks them.
     */
    private String reviewToken;
    private String sign;
    private String contentName;
    private int liveType;
    private int validStatus;
    private int isShow;
    private int showStatus;
    private int isPermanent;

    public int getIsJoinLive() {
        return isJoinLive;
    }

    public int getIsReview() {
        return isReview;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getContentCode() {
        return contentCode;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public String getReviewToken() {
        return reviewToken;
    }

    public String getSign() {
        return sign;
    }

    public String getContentName() {
        return contentName;
    }

    public int getLiveType() {
        return liveType;
    }

    public int getValidStatus() {
        return validStatus;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getIsPermanent() {
        return isPermanent;
    }
}
