/*
 * Write-only order request: callers set the source, the OrderDetailsBean lines, an OrderPayBean,
 * and the address and coupon ids. Nothing in this class reads them back.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class OrderGennerParams {

    private int source;
    private List<OrderDetailsBean> orderDetails;
    private OrderPayBean payOrder;
    /**
     * Both ids are int primitives, so one that is never set stays 0.
     */
    private int addressId;
    private int couponId;

    public void setSource(int source) {
        this.source = source;
    }

    public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setPayOrder(OrderPayBean payOrder) {
        this.payOrder = payOrder;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }
}
