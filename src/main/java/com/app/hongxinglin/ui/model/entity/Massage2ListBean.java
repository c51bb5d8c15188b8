/*
 * Wraps symptomList, a list of MassageOptionsBean items, behind a getter.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class Massage2ListBean {
    private List<MassageOptionsBean> symptomList;

    public List<MassageOptionsBean> getSymptomList() {
        return symptomList;
    }
}
