/*
 * Has the same shape as MedicaEndBean: one public MedicalDetailBean field and no accessors.
 */
package com.app.hongxinglin.ui.model.entity;

public class MedicaZhenDuanInfoBean {

    public MedicalDetailBean medicalDetailBean;
}
