/*
 * Read-only result holding an OrderPayWechatBean, the order number, its price as a double and an
 * int id.
 */
package com.app.hongxinglin.ui.model.entity;

public class OrderGenderResultBean {

    private OrderPayWechatBean payOrderVo;
    private String orderNo;
    private double orderPrice;
    private int id;

    public OrderPayWechatBean getPayOrderVo() {
        return payOrderVo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public int getId() {
        return id;
    }
}
