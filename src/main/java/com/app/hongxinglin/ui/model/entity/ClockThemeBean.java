/*
 * Describes a theme through an id, a title, an end date, an explanation, an int themeType and word
 * and picture counts. It is Serializable, and because its fields are only ints and Strings, the
 * whole object serializes without further requirements.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ClockThemeBean implements Serializable {

    private int id;
    private String themeTitle;
    private String endDate;
    private String themeExplain;
    private int themeType;
    /**
     * wordsNum and picNum are Strings, not ints, so a caller that compares or sums them must parse
     * them first.
     */
    private String wordsNum;
    private String picNum;

    public int getId() {
        return id;
    }

    /**
     * id is the only field with a setter, so a caller can assign or change the id while every
     * other field keeps the value it arrived with.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getThemeExplain() {
        return themeExplain;
    }

    public int getThemeType() {
        return themeType;
    }

    public String getWordsNum() {
        return wordsNum;
    }

    public String getPicNum() {
        return picNum;
    }
}
