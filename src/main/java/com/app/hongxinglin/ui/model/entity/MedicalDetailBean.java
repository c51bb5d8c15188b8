/*
 * Builds one record view from a PatientInfoBean, a nested MedicalHistoryBean, a list of
 * PatientConsultation entries, the counts plNumber, myPraise and giveNumber, and an isMy flag.
 * Only isMy, myPraise and giveNumber have setters, so they are the only values that can be changed
 * on an instance already held. Every other value is read through getters only. MedicalHistoryBean
 * follows the text fields of MedicalCommitParams but returns the image, plan and effect fields as
 * List<String>. It also gives typesName and appliedTechnologyName as text, where the commit form
 * sends int codes.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class MedicalDetailBean {

    /**
     * Its accessors are isIsMy and setIsMy, which keep the whole field name after the is or set
     * prefix.
     */
    private boolean isMy;
    private PatientInfoBean patientInfo;
    private MedicalHistoryBean medicalHistory;
    private List<PatientConsultation> patientConsultation;
    private int plNumber;
    /**
     * Can be written through setMyPraise, but this class has no getter for it.
     */
    private int myPraise;
    private int giveNumber;

    public boolean isIsMy() {
        return isMy;
    }

    public void setIsMy(boolean isMy) {
        this.isMy = isMy;
    }

    public PatientInfoBean getPatientInfo() {
        return patientInfo;
    }

    public MedicalHistoryBean getMedicalHistory() {
        return medicalHistory;
    }

    public List<PatientConsultation> getPatientConsultation() {
        return patientConsultation;
    }

    public int getPlNumber() {
        return plNumber;
    }

    public void setMyPraise(int myPraise) {
        this.myPraise = myPraise;
    }

    public int getGiveNumber() {
        return giveNumber;
    }

    /**
     * Lets a caller change giveNumber on an instance it already holds, without rebuilding the
     * patient, history or consultation parts.
     */
    public void setGiveNumber(int giveNumber) {
        this.giveNumber = giveNumber;
    }

    /**
     * Static nested type, so it can be created and used without an enclosing MedicalDetailBean
     * instance.
     */
    public static class MedicalHistoryBean {

        private String curriculumCode;
        /**
         * An int, so it reads 0 when never set.
         */
        private int id;
        private String consultationDate;
        private String complaint;
        private String illnessReport;
        private String illnessHistory;
        private String personalHistory;
        private String mcHistory;
        private String familyHistory;
        private String chineseMedicine;
        private String westernMedicine;
        /**
         * The list fields are object references and stay null when never assigned, so callers test
         * them before iterating.
         */
        private List<String> illnessReportImg;
        private String cmDiagnosisReport;
        private String wmDiseaseName;
        private String typesName;
        private List<String> wsReportImg;
        private String appliedTechnologyName;
        private String specificOperation;
        private String diagnosisEffect;
        private List<String> treatmentPlan;
        private List<String> treatmentEffect;

        public String getCurriculumCode() {
            return curriculumCode;
        }

        public int getId() {
            return id;
        }
            public String getConsultationDate() {
            return consultationDate;
        }

        public String getComplaint() {
            return complaint;
        }

        public String getIllnessReport() {
            return illnessReport;
        }

        public String getIllnessHistory() {
            return illnessHistory;
        }

        public String getPersonalHistory() {
            return personalHistory;
        }

        public String getMcHistory() {
            return mcHistory;
        }

        public String getFamilyHistory() {
            return familyHistory;
        }

        public String getChineseMedicine() {
            return chineseMedicine;
        }

        public String getWesternMedicine() {
            return westernMedicine;
        }

        public List<String> getIllnessReportImg() {
            return illnessReportImg;
        }

        public String getCmDiagnosisReport() {
            return cmDiagnosisReport;
        }

        public String getWmDiseaseName() {
            return wmDiseaseName;
        }

        public String getTypesName() {
            return typesName;
        }

        public List<String> getWsReportImg() {
            return wsReportImg;
        }

        public String getAppliedTechnologyName() {
            return appliedTechnologyName;
        }

        public String getSpecificOperation() {
            return specificOperation;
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
}
