/*
 * Holds one public MedicalDetailBean reference, which is set and read directly.
 */
package com.app.hongxinglin.ui.model.entity;

public class MedicaEndBean {

    public MedicalDetailBean medicalDetailBean;
}
