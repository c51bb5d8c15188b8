/*
 * Describes one content item of a curriculum: its code, name, detail, file, cover, type and file
 * time, lock, trial, look and validity flags, the live-room fields, unlock timing and a list of
 * exam entries. Apart from onTick, each method returns or assigns one field with no checks.
 * Because the bean is itself a countdown callback, any countdown that reports to it keeps
 * liveSurplusTime current, and later reads through getLiveSurplusTime return the last reported
 * value rather than the figure first loaded.
 */
package com.app.hongxinglin.ui.model.entity;

import com.app.hongxinglin.view.CountDownTextView;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing the countdown callback lets the content item itself receive ticks, so the remaining
 * time is stored on the data object rather than inside a view.
 */
public class CurriculumContentsBean implements Serializable, CountDownTextView.CountDownCallBack {

    private String contentCode;
    private String contentDtail;
    private String contentFile;
    private String contentName;
    /**
     * Held as a raw int; this class maps no names or constants to its values.
     */
    private int contentType;
    private String cover;
    private int fileTime;
    private int isLock;
    private int isLook;
    private int isTry;
    private int validStatus;
    private int status;
    //直播相关
    private String liveId;//直播间id
    private String liveSurplusDate;//直播开始时间
    private int liveSurplusTime;//开始直播还有多长时间（秒）
    private String liveCover;//直播间封面
    private int liveType;//直播间进行状态 0：未开始 1：已结束 2：进行中 3.回放
    private String xetLink;//直播间分享链接
    private int showStatus;
    private String reviewToken;//直播间回放令牌回放地址要带上该参数
    private String sign;//微吼的name
    private String site;
    private String unlockDate;//解锁时间
    private String surplusDate;//解锁剩余时间
    private String studentPwd;//微吼密码

    private String liveWelcomeInfo; // 直播客服信息

    /**
     * Stays null until assigned, and there is no setter here. getExamInfoList returns this same
     * list object, so changes a caller makes to it show in this bean.
     */
    private List<ExamInfoBean> examInfoList;

    public String getContentCode() {
        return contentCode;
    }

    public String getContentDtail() {
        return contentDtail;
    }

    public String getContentFile() {
        return contentFile;
    }

    public String getContentName() {
        return contentName;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCover() {
        return cover;
    }

    public List<ExamInfoBean> getExamInfoList() {
        return examInfoList;
    }

    public int getFileTime() {
        return fileTime;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getIsTry() {
        return isTry;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveSurplusDate() {
        return liveSurplusDate;
    }

    public int getLiveSurplusTime() {
        return liveSurplusTime;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getLiveWelcomeInfo() {
        return liveWelcomeInfo;
    }

    public String getReviewToken() {
        return reviewToken;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getSign() {
        return sign;
    }

    public String getSite() {
        return site;
    }

    public int getStatus() {
        return status;
    }

    public String getStudentPwd() {
        return studentPwd;
    }

    public String getSurplusDate() {
        return surplusDate;
    }

    public String getUnlockDate() {
        return unlockDate;
    }

    public int getValidStatus() {
        return validStatus;
    }

    public String getXetLink() {
        return xetLink;
    }

    @Override
    public void onTick(int time) {
        // Overwrites liveSurplusTime with each reported value and does nothing else: there is no
        // bounds check, so zero or a negative value is stored as given, and liveSurplusDate is not
        // recomputed. Example: a bean loaded with 120 that then receives ticks of 119 and 118
        // returns 118 from getLiveSurplusTime.
        liveSurplusTime = time;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public void setContentDtail(String contentDtail) {
        this.contentDtail = contentDtail;
    }

    public void setContentFile(String contentFile) {
        this.contentFile = contentFile;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFileTime(int fileTime) {
        this.fileTime = fileTime;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setIsLook(int isLook) {
        this.isLook = isLook;
    }

    public void setIsTry(int isTry) {
        this.isTry = isTry;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveSurplusDate(String liveSurplusDate) {
        this.liveSurplusDate = liveSurplusDate;
    }

    /**
     * Has the same effect as onTick; whichever of the two runs last decides the stored countdown
     * value.
     */
    public void setLiveSurplusTime(int liveSurplusTime) {
        this.liveSurplusTime = liveSurplusTime;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setReviewToken(String reviewToken) {
        this.reviewToken = reviewToken;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentPwd(String studentPwd) {
        this.studentPwd = studentPwd;
    }

    public void setSurplusDate(String surplusDate) {
        this.surplusDate = surplusDate;
    }

    public void setUnlockDate(String unlockDate) {
        this.unlockDate = unlockDate;
    }

    public void setXetLink(String xetLink) {
        this.xetLink = xetLink;
    }
}
