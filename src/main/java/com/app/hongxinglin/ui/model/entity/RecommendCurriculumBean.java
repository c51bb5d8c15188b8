/*
 * Read-only course summary with a price, category, cover, name and code. It implements
 * Serializable, so it can pass as one object.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class RecommendCurriculumBean implements Serializable {
    /**
     * A double, so most decimal prices are held only approximately.
     */
    private double sellPrice;
    private int curriculumCategory;
    private String curriculumCover;
    private String curriculumName;
    private String curriculumCode;

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getCurriculumCover() {
        return curriculumCover;
    }

    public int getCurriculumCategory() {
        return curriculumCategory;
    }

    public double getSellPrice() {
        return sellPrice;
    }
}
