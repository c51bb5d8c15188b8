/*
 * Holds a single muscleName string, readable through its getter only.
 */
package com.app.hongxinglin.ui.model.entity;

public class MuscleNameBean {

    private String muscleName;

    public String getMuscleName() {
        return muscleName;
    }
}
