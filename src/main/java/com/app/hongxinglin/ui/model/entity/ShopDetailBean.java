/*
 * Read-only shop name, icon and introduce text, each returned through a getter with no setters.
 */
package com.app.hongxinglin.ui.model.entity;

public class ShopDetailBean {
    private String shopIntroduce;
    private String shopIcon;
    private String shopName;

    public String getShopName() {
        return shopName;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public String getShopIntroduce() {
        return shopIntroduce;
    }
}
