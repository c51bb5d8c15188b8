/*
 * Same shape as MedicalWrapperBean: one public MedicalDetailBean field, null by default.
 */
package com.app.hongxinglin.ui.model.entity;

public class MedicalWrapperFourBean {

    public MedicalDetailBean medicalDetailBean;
}
