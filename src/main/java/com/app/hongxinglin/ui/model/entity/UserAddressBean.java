/*
 * Mutable delivery address with an id, a userId, a consignee, a phone, and the address split into
 * province, city, area and address text. It implements Serializable, so it can pass as one object
 * through Java serialization. Every text field has a getter and a setter, and id can be both read
 * and written.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class UserAddressBean implements Serializable {

    private int id;
    /**
     * Has a setter but no getter, so it can be set on an instance but not read back from it.
     */
    private int userId;
    private String consignee;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
