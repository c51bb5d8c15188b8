/*
 * The read-only detail of one record: two string lists, alivodList and acupointNameList, plus the
 * text fields careful, suggestion, hint, patientName, cTime, questionName and judgmentBasis.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class MassageDetailBean {

    /**
     * Both lists are returned as stored, so a list that was never filled is null rather than
     * empty, and callers must check before iterating.
     */
    private List<String> alivodList;
    private String careful;
    private String suggestion;
    private String hint;
    private String patientName;
    private String cTime;
    private String questionName;
    private String judgmentBasis;
    private List<String> acupointNameList;

    public List<String> getAlivodList() {
        return alivodList;
    }

    public String getCareful() {
        return careful;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public String getHint() {
        return hint;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getCTime() {
        return cTime;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getJudgmentBasis() {
        return judgmentBasis;
    }

    public List<String> getAcupointNameList() {
        return acupointNameList;
    }
}
