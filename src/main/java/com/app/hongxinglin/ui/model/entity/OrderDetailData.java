/*
 * Fuller view of one order than OrderBean. It has the same status, price, number, detail lines and
 * goods, and adds an AfterSalesDTOBean, an orderOverTime and an expressNo. All values are read
 * through getters only.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class OrderDetailData {

    private int orderStatus;
    private List<OrderDetailsBean> orderDetails;
    private double orderPrice;
    private AfterSalesDTOBean afterSalesDTO;
    private String orderNo;
    private List<CurriculumGoodssBean> goods;
    /**
     * A long primitive, so it reads 0 when absent rather than null.
     */
    private long orderOverTime;
    private String expressNo;

    public int getOrderStatus() {
        return orderStatus;
    }

    public List<OrderDetailsBean> getOrderDetails() {
        return orderDetails;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public AfterSalesDTOBean getAfterSalesDTO() {
        return afterSalesDTO;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<CurriculumGoodssBean> getGoods() {
        return goods;
    }

    public long getOrderOverTime() {
        return orderOverTime;
    }

    public String getExpressNo() {
        return expressNo;
    }

    /**
     * Static nested pair of after-sales status strings that can be read without an outer instance.
     */
    public static class AfterSalesDTOBean {

        private String afterSalesStatus;
        private String afterStatusName;

        public String getAfterSalesStatus() {
            return afterSalesStatus;
        }

        public String getAfterStatusName() {
            return afterStatusName;
        }
    }
}
