/*
 * Data of one pop-up advert; its fields are public and are set directly.
 */
package com.app.hongxinglin.ui.model.entity.adver;

/**
 * Pop-up advert: picture, jump type (0 opens a course) and jump url.
 */
public class AdverInfo {

    public String adPic;
    public int jumpType;
    public String jumpUrl;
}
