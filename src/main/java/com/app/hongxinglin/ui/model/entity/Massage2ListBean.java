package com.app.hongxinglin.ui.model.entity;

public class Massage2ListBean {
}
