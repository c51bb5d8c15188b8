/*
 * Carries one public boolean, isLogistic, which stays false unless set.
 */
package com.app.hongxinglin.ui.model.entity;

public class NoMoreBean {

    public boolean isLogistic;
}
