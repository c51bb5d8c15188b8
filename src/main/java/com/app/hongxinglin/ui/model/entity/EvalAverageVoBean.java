/*
 * Its three double averages are fixed by the constructor and only read afterwards, because there
 * are no setters.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * Average scores of a course's evaluations.
 */
public class EvalAverageVoBean implements Serializable {

    private double curriculumScore;
    private double curriculumContet;
    private double serviceScore;

    /**
     * The arguments follow field order: curriculumScore, curriculumContet, serviceScore. All three
     * are doubles, so swapping two still compiles.
     */
    public EvalAverageVoBean(double curriculumScore, double curriculumContet, double serviceScore) {
        this.curriculumScore = curriculumScore;
        this.curriculumContet = curriculumContet;
        this.serviceScore = serviceScore;
    }

    public double getCurriculumScore() {
        return curriculumScore;
    }

    public double getCurriculumContet() {
        return curriculumContet;
    }

    public double getServiceScore() {
        return serviceScore;
    }
}
