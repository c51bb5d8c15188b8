/*
 * A request for binding a phone. The SMS code, phone number, SMS type, source, mobile system and
 * phone code are set one by one, and there are no getters. Ints that are never set are sent as 0.
 */
package com.app.hongxinglin.ui.model.entity;

public class BindParams {

    private String code;
    private String phone;
    private int smsType;
    private int source;
    private int mobileSystem;
    private String phoneCode;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setMobileSystem(int mobileSystem) {
        this.mobileSystem = mobileSystem;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
