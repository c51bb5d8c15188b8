/*
 * A group with a name, a typeCode and its list of FindMeridianAcupoint items. The getter returns
 * the stored list itself, which is null if it was never filled.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class FindMeridian {
    private String name;
    private String typeCode;
    private List<FindMeridianAcupoint> acupointList;

    public String getName() {
        return name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public List<FindMeridianAcupoint> getAcupointList() {
        return acupointList;
    }
}
