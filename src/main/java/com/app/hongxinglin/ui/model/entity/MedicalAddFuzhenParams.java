/*
 * A public-field request body holding the ints reportId, patientId and appliedTechnologyCode, date
 * and text strings, and two String arrays, treatmentPlan and treatmentEffect.
 */
package com.app.hongxinglin.ui.model.entity;

public class MedicalAddFuzhenParams {
    public int reportId;
    public int patientId;
    public String consultationDate;
    public int appliedTechnologyCode;
    public String treatmentPlanText;
    public String diagnosisEffect;
    public String[] treatmentPlan;
    public String[] treatmentEffect;

}
