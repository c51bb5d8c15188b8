/*
 * One muscle: its name, image, where it lies, what it does and the problems linked to it, read
 * through getters. Because it is Serializable, a muscle can be handed to another screen whole;
 * every field is a String.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class AnatomyMuscleBean implements Serializable {

    private String positionDescs;
    private String effect;
    private String problem;
    private String muscleName;
    private String muscleImg;

    public String getPositionDescs() {
        return positionDescs;
    }

    public String getEffect() {
        return effect;
    }

    public String getProblem() {
        return problem;
    }

    public String getMuscleName() {
        return muscleName;
    }

    public String getMuscleImg() {
        return muscleImg;
    }
}
