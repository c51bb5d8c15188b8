/*
 * Five int counts for certificates, medical cards, honors, coupons and news, all read through
 * getters. certificateNumber is the only one that also has a setter.
 */
package com.app.hongxinglin.ui.model.entity;

public class ToolNumberBean {

    /**
     * All the counts are int primitives and read 0 when never set.
     */
    private int certificateNumber;
    private int medicalCardNumber;
    private int honorNumber;
    private int couponNumber;
    private int newsNumber;

    public int getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(int certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public int getMedicalCardNumber() {
        return medicalCardNumber;
    }

    public int getHonorNumber() {
        return honorNumber;
    }

    public int getCouponNumber() {
        return couponNumber;
    }

    public int getNewsNumber() {
        return newsNumber;
    }
}
