/*
 * Public fields for one live session: ids, cover image, title, time text, a numeric state and two
 * page links.
 */
package com.app.hongxinglin.ui.model.entity;

public class ValvoZaLiveBean {

    public String xiaoSdkId;
    public String imgUrl;
    public String title;
    public String time;
    public long fromTheStartTime;
    public int aliveState;
    public String resourceId;
    public String appId;
    public String longUrl;
    public String pageUrl;
}
