/*
 * Holds one list of CurriculumGoodssBean items that can be replaced as a whole. The getter returns
 * the same list object the setter stored, not a copy.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class CurriculumClassData {

    private List<CurriculumGoodssBean> curriculumGoodss;

    public void setCurriculumGoodss(List<CurriculumGoodssBean> curriculumGoodss) {
        this.curriculumGoodss = curriculumGoodss;
    }

    public List<CurriculumGoodssBean> getCurriculumGoodss() {
        return curriculumGoodss;
    }
}
