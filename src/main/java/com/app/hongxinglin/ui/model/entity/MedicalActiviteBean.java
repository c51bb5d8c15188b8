package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * A Serializable item with activityTitle, id and activityId. activityTitle is both read and
 * written, id is read-only and activityId is write-only, and the two ints are separate fields.
 */
public class MedicalActiviteBean implements Serializable {

    private String activityTitle;
    private int id;
    private int activityId;

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public int getId() {
        return id;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }
}
