/*
 * Holds a pname and its list of MedicalTypesBean entries, read through getters only.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class MedicalClassBean {

    private String pname;
    private List<MedicalTypesBean> typesList;

    public String getPname() {
        return pname;
    }

    public List<MedicalTypesBean> getTypesList() {
        return typesList;
    }
}
