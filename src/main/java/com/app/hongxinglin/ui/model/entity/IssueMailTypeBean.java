/*
 * The same label and value shape, one option in IssueOptionBean's dean_mail_type list.
 */
package com.app.hongxinglin.ui.model.entity;

public class IssueMailTypeBean {

    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
