/*
 * Carries one acupoint's code, name, order, isDelete flag and its lists of text contents and file
 * materials; the public fields and the getters read the same values, and the lists stay null until
 * something assigns them.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class AcupointBean {
    public String acupointCode;
    public String acupointName;
    public int id;
    public int isDelete;
    public int order;
    public List<MeridianContent> contents;
    public List<MeridianMaterial> materials;

    public String getAcupointCode() {
        return acupointCode;
    }

    public String getAcupointName() {
        return acupointName;
    }

    public List<MeridianContent> getContents() {
        return contents;
    }

    public List<MeridianMaterial> getMaterials() {
        return materials;
    }

    public int getOrder() {
        return order;
    }
}
