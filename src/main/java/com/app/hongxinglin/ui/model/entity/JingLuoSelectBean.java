package com.app.hongxinglin.ui.model.entity;

public class JingLuoSelectBean {

    public boolean isSelect;
}
