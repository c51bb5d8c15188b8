/*
 * Used in both directions for a comment. sourceId, comment and source have setters, for building a
 * comment to send. Nickname, avatar URL and creation date have only getters and are filled on
 * loaded comments, so a comment built with the setters leaves those three null.
 */
package com.app.hongxinglin.ui.model.entity;

public class ClockCommentBean {
    private String nickName;
    private String headUrl;
    private String createDate;

    private int sourceId;
    private String comment;
    private int source;

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getComment() {
        return comment;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getCreateDate() {
        return createDate;
    }
}
