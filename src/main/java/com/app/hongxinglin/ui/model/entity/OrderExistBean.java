/*
 * Holds one orderNo string, read through its getter only.
 */
package com.app.hongxinglin.ui.model.entity;

public class OrderExistBean {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
