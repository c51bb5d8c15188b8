/*
 * Public text fields only; createDate stays a string and is not parsed into a date.
 */
package com.app.hongxinglin.ui.model.entity;

/**
 * One notice of the user's notice list.
 */
public class NoticeBean {
    public String title;
    public String content;
    public String createDate;
}
