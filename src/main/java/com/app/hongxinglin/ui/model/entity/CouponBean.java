/*
 * A coupon record holding a name, face and used amounts, a threshold flag, validity and activity
 * dates, given and granted counts, an id and a status. Every field is read-only except status.
 */
package com.app.hongxinglin.ui.model.entity;

public class CouponBean {

    private String couponName;
    /**
     * faceAmount and usedAmount are doubles, so arithmetic on them follows binary floating point;
     * for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double faceAmount;
    private int isThreshold;
    private double usedAmount;
    /**
     * startEndDate is stored beside the separate startDate and endDate strings, and the class does
     * not derive any one of them from the others.
     */
    private String startEndDate;
    private int status;
    private String startDate;
    private String endDate;
    private String activityStartDate;
    private String activityEndDate;
    private int giveNum;
    private int grantNum;
    private int id;

    public String getCouponName() {
        return couponName;
    }

    public double getFaceAmount() {
        return faceAmount;
    }

    public int getIsThreshold() {
        return isThreshold;
    }

    public double getUsedAmount() {
        return usedAmount;
    }

    public String getStartEndDate() {
        return startEndDate;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This is the only setter, so status can change in place while every other field keeps the
     * value it arrived with.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public int getGiveNum() {
        return giveNum;
    }

    public int getGrantNum() {
        return grantNum;
    }

    public int getId() {
        return id;
    }
}
