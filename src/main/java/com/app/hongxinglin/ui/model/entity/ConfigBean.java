/*
 * Holds nowDate as a long and a filePath string, both read-only.
 */
package com.app.hongxinglin.ui.model.entity;

public class ConfigBean {

    private long nowDate;
    private String filePath;

    public long getNowDate() {
        return nowDate;
    }

    public String getFilePath() {
        return filePath;
    }
}
