/*
 * One row of a ranking: a head image URL, a nickname, an int sort position and an int mateData,
 * all read through getters only.
 */
package com.app.hongxinglin.ui.model.entity;

public class ClockSortBean {
    private String headUrl;
    private String nickName;
    private int sort;
    private int mateData;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSort() {
        return sort;
    }

    public int getMateData() {
        return mateData;
    }
}
