/*
 * Wraps one MedicalDetailBean in a public field, which is null until assigned.
 */
package com.app.hongxinglin.ui.model.entity;

public class MedicalWrapperBean {

    public MedicalDetailBean medicalDetailBean;
}
