package com.app.hongxinglin.ui.model.entity;

public class AgreementBean {

    private String phone;
    private String descs;
    private String copyright;

    public String getPhone() {
        return phone;
    }

    public String getDescs() {
        return descs;
    }

    public String getCopyright() {
        return copyright;
    }
}
