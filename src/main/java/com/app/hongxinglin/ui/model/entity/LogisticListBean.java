/*
 * The read-only expressNo and expressCompany strings for one shipment.
 */
package com.app.hongxinglin.ui.model.entity;

public class LogisticListBean {

    private String expressNo;
    private String expressCompany;

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }
}
