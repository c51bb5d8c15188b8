/*
 * Wraps a list of CurriculumInfosBean entries that can only be read, through getCurriculumInfos.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class SearchResultBean {

    private List<CurriculumInfosBean> curriculumInfos;

    public List<CurriculumInfosBean> getCurriculumInfos() {
        return curriculumInfos;
    }
}
