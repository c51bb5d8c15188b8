/*
 * One consultation entry with a date, effect text, and plan and effect lists, all read-only. It
 * also has a position field that callers set.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class PatientConsultation {
    private String consultationDate;
    private String diagnosisEffect;
    private List<String> treatmentPlan;
    private List<String> treatmentEffect;

    /**
     * The only writable field here; it is set and read through its own accessors and starts at 0.
     */
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getConsultationDate() {
        return consultationDate;
    }

    public String getDiagnosisEffect() {
        return diagnosisEffect;
    }

    public List<String> getTreatmentPlan() {
        return treatmentPlan;
    }

    public List<String> getTreatmentEffect() {
        return treatmentEffect;
    }
}
