/*
 * Write-only feedback form. It holds content, an imgs string, a source, contact name, phone and
 * wechat text, and the projectId and quesType ints. Callers set each field, and nothing here reads
 * them back.
 */
package com.app.hongxinglin.ui.model.entity;

public class UserFeedBack {

    private String content;
    /**
     * Kept as a single String, unlike the list and array image fields in the other types.
     */
    private String imgs;
    private int source;
    private String realName;
    private String realPhone;
    private String realWechat;
    private int projectId;
    private int quesType;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    public void setRealWechat(String realWechat) {
        this.realWechat = realWechat;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setQuesType(int quesType) {
        this.quesType = quesType;
    }
}
