/*
 * Holds one certificateUrl string behind a getter.
 */
package com.app.hongxinglin.ui.model.entity;

public class ExamCertificateBean {

    private String certificateUrl;

    public String getCertificateUrl() {
        return certificateUrl;
    }
}
