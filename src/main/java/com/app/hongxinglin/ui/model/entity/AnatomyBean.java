/*
 * One body position and its muscles. getMuscleList returns the held list itself, which may be
 * null.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class AnatomyBean {
    private String positionName;
    private List<AnatomyMuscleBean> muscleList;

    public String getPositionName() {
        return positionName;
    }

    public List<AnatomyMuscleBean> getMuscleList() {
        return muscleList;
    }
}
