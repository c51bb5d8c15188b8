/*
 * Read-only appId and path, returned inside OrderGenderResultBean.getPayOrderVo.
 */
package com.app.hongxinglin.ui.model.entity;

public class OrderPayWechatBean {

    private String appId;
    private String path;

    public String getAppId() {
        return appId;
    }

    public String getPath() {
        return path;
    }
}
