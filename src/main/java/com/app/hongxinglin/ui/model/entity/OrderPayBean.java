/*
 * Write-only holder of one payType code, passed in through OrderGennerParams.setPayOrder.
 */
package com.app.hongxinglin.ui.model.entity;

public class OrderPayBean {

    private int payType;

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
