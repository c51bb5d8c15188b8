/*
 * Carries one meridian's alias, code, name, order and time period, its acupoints, text contents
 * and file materials, and a letter, letter index and check flag. getTimePeriodStr turns the
 * numeric period into a display label, and the other methods return fields unchanged.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class MeridianBean {
    public String meridianAlias;
    /**
     * 12点: 子时 23-1点;丑时 1-3点;寅时 3-5点;卯时 5-7点;
     * 辰时 7-9点;巳时 9-11点;午时 11-13点;未时 13-15点;
     * 申时 15-17点;酉时 17-19点;戌时 19-21点;亥时 21-23点
     */
    public int timePeriod;

    public int id;
    public String meridianCode;
    public String meridianName;
    public int order;
    public int isDelete;
    /**是否选中 分组*/
    public boolean isLetterCheck;
    public String letter;
    public int letterIndex;
    /**穴道集合*/
    public List<AcupointBean> acupointResults;
    public List<MeridianContent> contents;
    public List<MeridianMaterial> materials;

    public String getMeridianAlias() {
        return meridianAlias;
    }

    public String getMeridianCode() {
        return meridianCode;
    }

    public String getMeridianName() {
        return meridianName;
    }

    public int getOrder() {
        return order;
    }

    public List<AcupointBean> getAcupointResults() {
        return acupointResults;
    }

    public List<MeridianContent> getContents() {
        return contents;
    }

    public List<MeridianMaterial> getMaterials() {
        return materials;
    }

    public int getTimePeriod() {
        return timePeriod;
    }

    /**
     * Maps timePeriod 1 to 12 onto the twelve two-hour periods in the order listed on the field,
     * starting with the period from 23 to 1 o'clock; for example, 7 returns the label for 11 to
     * 13. Zero, negative numbers and values above 12 fall to default and return an empty string,
     * so the result is never null.
     */
    public String getTimePeriodStr() {
        switch (timePeriod) {
            case 1:
                return "子时 23-1时";
            case 2:
                return "丑时 1-3时";
            case 3:
                return "寅时 3-5时";
            case 4:
                return "卯时 5-7时";
            case 5:
                return "辰时 7-9时";
            case 6:
                return "巳时 9-11时";
            case 7:
                return "午时 11-13时";
            case 8:
                return "未时 13-15时";
            case 9:
                return "申时 15-17时";
            case 10:
                return "酉时 17-19时";
            case 11:
                return "戌时 19-21时";
            case 12:
                return "亥时 21-23时";
            default:
                return "";
        }
    }
}
