/*
 * One named five-elements picture, with its image reference kept in imaUrl.
 */
package com.app.hongxinglin.ui.model.entity;

public class WuXingImgBean {

    public String imaUrl;
    public String name;
}
