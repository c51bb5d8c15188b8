/*
 * Read-only order summary with a status code, price, order number, the OrderDetailsBean lines and
 * the CurriculumGoodssBean goods.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class OrderBean {

    private int orderStatus;
    /**
     * A double, which holds most decimal prices only approximately, so format it before display.
     */
    private double orderPrice;
    private List<OrderDetailsBean> orderDetails;
    private String orderNo;
    private List<CurriculumGoodssBean> goods;

    public int getOrderStatus() {
        return orderStatus;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public List<OrderDetailsBean> getOrderDetails() {
        return orderDetails;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<CurriculumGoodssBean> getGoods() {
        return goods;
    }
}
