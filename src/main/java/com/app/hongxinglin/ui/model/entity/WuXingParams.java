/*
 * Request body for the five-elements detail and scheme queries. FindPresenter sets the public
 * fields directly, and the getters only read them back. source and fiveElementPulseId stay 0 when
 * they are not set.
 */
package com.app.hongxinglin.ui.model.entity;

public class WuXingParams {
    public String studyCode;
    public String symptom;
    public String schemeCode;
    public String typeCode;
    public int source;
    public long fiveElementPulseId;

    public String getStudyCode() {
        return studyCode;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public int getSource() {
        return source;
    }

    public long getFiveElementPulseId() {
        return fiveElementPulseId;
    }
}
