/*
 * The read-only record of one case: an int id plus the patientName, wmDiseaseName,
 * cmDiagnosisReport, createDate and activityTitle strings. IllnessFileBean holds a list of these
 * as medicalSearchVos.
 */
package com.app.hongxinglin.ui.model.entity;

public class MeddicalMyBean {
    private String patientName;
    private String wmDiseaseName;
    private String cmDiagnosisReport;
    private String createDate;
    private String activityTitle;

    private int id;

    public int getId() {
        return id;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getWmDiseaseName() {
        return wmDiseaseName;
    }

    public String getCmDiagnosisReport() {
        return cmDiagnosisReport;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getActivityTitle() {
        return activityTitle;
    }
}
