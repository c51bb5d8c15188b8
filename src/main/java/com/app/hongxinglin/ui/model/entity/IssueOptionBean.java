/*
 * Holds two option lists. The getters carry the underscored field names, dean_mail_project and
 * dean_mail_type, into their own names.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class IssueOptionBean {

    private List<IssueMailProjectBean> dean_mail_project;
    private List<IssueMailTypeBean> dean_mail_type;

    public List<IssueMailProjectBean> getDean_mail_project() {
        return dean_mail_project;
    }

    public List<IssueMailTypeBean> getDean_mail_type() {
        return dean_mail_type;
    }
}
