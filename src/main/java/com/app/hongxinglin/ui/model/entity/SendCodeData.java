/*
 * Write-only request holding a phone number, a source, a sourceType and an int countryCode.
 * Callers set each field, and nothing here reads them back.
 */
package com.app.hongxinglin.ui.model.entity;

public class SendCodeData {

    private String sendPhone;
    private int source;
    private int sourceType;
    private int countryCode;

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }
}
