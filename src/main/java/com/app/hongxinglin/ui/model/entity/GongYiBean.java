/*
 * A read-only group holding a name, a tooleCode and a detailTypes list of GongYiTypesBean entries;
 * the getter returns the stored list itself.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class GongYiBean {
    private String name;

    private List<GongYiTypesBean> detailTypes;
    private String tooleCode;

    public List<GongYiTypesBean> getDetailTypes() {
        return detailTypes;
    }

    public String getTooleCode() {
        return tooleCode;
    }

    public String getName() {
        return name;
    }
}
