/*
 * Combines a join count, one page of ClockSortBean rows and a separate ClockSortMeBean entry held
 * in mySort. All three are read-only.
 */
package com.app.hongxinglin.ui.model.entity;

public class ClockRankBean {

    private int joinCount;
    private PageBean<ClockSortBean> sortVoList;
    private ClockSortMeBean mySort;

    public int getJoinCount() {
        return joinCount;
    }

    public PageBean<ClockSortBean> getSortVoList() {
        return sortVoList;
    }

    public ClockSortMeBean getMySort() {
        return mySort;
    }
}
