/*
 * Two public strings, corpId and openUrl, that callers set and read directly.
 */
package com.app.hongxinglin.ui.model.entity;

public class WechatKf {

    public String corpId;
    public String openUrl;
}
