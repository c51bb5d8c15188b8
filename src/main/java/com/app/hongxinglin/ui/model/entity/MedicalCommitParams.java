/*
 * Public-field form that callers fill in directly, with no accessors. It implements Serializable,
 * so it can pass through Java serialization as one object.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class MedicalCommitParams implements Serializable {

    public int patientId;
    public int activityId;
    public String complaint;
    public String illnessReport;
    public String illnessHistory;
    public String personalHistory;
    public String mcHistory;
    public String familyHistory;
    public String chineseMedicine;
    public String westernMedicine;
    /**
     * The image, plan and effect fields here are String arrays, while
     * MedicalDetailBean.MedicalHistoryBean returns the matching fields as List<String>.
     */
    public String[] wsReportImg;
    public String cmDiagnosisReport;
    public String wmDiseaseName;
    /**
     * Sent as an int id; the detail side returns typesName as text instead.
     */
    public int typesId;
    public String[] illnessReportImg;
    public int appliedTechnologyCode;
    public String specificOperation;
    public String diagnosisEffect;
    public String[] treatmentPlan;
    public String[] treatmentEffect;
    public String consultationDate;
}
