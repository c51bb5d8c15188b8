/*
 * Public-field form that callers fill in directly. It holds names, licence and certificate values,
 * front and back image urls in plain and yop-prefixed pairs, location parts, a mobile number, and
 * the businessType and id ints.
 */
package com.app.hongxinglin.ui.model.entity;

public class ShopIntoParams {

    public String shopSignname;
    public String contactName;
    public String legallicenceNum;
    public String yopLegalFronturl;
    public String legalFronturl;
    public String yopLegalBackurl;
    public String legalBackurl;
    public String doctorCertificate;
    public String teacherCertificate;
    public String licenceNum;
    public String licenceUrl;
    public String yoplicenceUrl;
    public String province;
    public String city;
    public String area;
    public String address;
    public String legalMobile;
    public int businessType;
    public String legalCode;
    public int id;
}
