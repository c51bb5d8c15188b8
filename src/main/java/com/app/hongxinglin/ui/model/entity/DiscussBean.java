/*
 * One review entry: a score, a time, text, the author's nickname and head image URL, a data type
 * and a long id. Only the like state can change: currentUserLikeStatus and likeNum both have
 * setters.
 */
package com.app.hongxinglin.ui.model.entity;

public class DiscussBean {
    private double curriculumScore;
    private String createTime;
    private String content;
    private String nickName;
    private String headUrl;

    private boolean currentUserLikeStatus;
    private int likeNum;
    private int dataType;
    private long id;

    public boolean isCurrentUserLikeStatus() {
        return currentUserLikeStatus;
    }

    /**
     * The class keeps no link between this flag and likeNum. A caller who toggles a like must
     * update both, for example false to true together with 4 to 5.
     */
    public void setCurrentUserLikeStatus(boolean currentUserLikeStatus) {
        this.currentUserLikeStatus = currentUserLikeStatus;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getDataType() {
        return dataType;
    }

    public long getId() {
        return id;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getCurriculumScore() {
        return curriculumScore;
    }
}
