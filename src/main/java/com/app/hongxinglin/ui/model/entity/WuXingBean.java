/*
 * Tree node: children and studyPulse are lists of this same type, so instances can nest to any
 * depth. Most fields are read-only text or a long id. check is the one writable field, set with
 * setCheck and read with isCheck.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class WuXingBean {

    private long id;
    /**
     * Both list fields stay null when unset, so code that walks the tree must test each level
     * before iterating, or it throws NullPointerException.
     */
    private List<WuXingBean> children;
    private boolean check;
    private String typeExplain;
    private String symptom;
    private String meridianDescs;
    private List<WuXingBean> studyPulse;
    private String typeName;
    private String studyCode;
    private String typeCode;
    private String name;
    private String pulseValue;

    public long getId() {
        return id;
    }

    public List<WuXingBean> getChildren() {
        return children;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTypeExplain() {
        return typeExplain;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getMeridianDescs() {
        return meridianDescs;
    }

    public List<WuXingBean> getStudyPulse() {
        return studyPulse;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getName() {
        return name;
    }

    public String getPulseValue() {
        return pulseValue;
    }

    public boolean isCheck() {
        return check;
    }
}
