/*
 * A read-only pairing of a PatientInfoBean with the list of MeddicalMyBean records held under it.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class IllnessFileBean {

    private PatientInfoBean patientInfo;
    private List<MeddicalMyBean> medicalSearchVos;

    public PatientInfoBean getPatientInfo() {
        return patientInfo;
    }

    public List<MeddicalMyBean> getMedicalSearchVos() {
        return medicalSearchVos;
    }
}
