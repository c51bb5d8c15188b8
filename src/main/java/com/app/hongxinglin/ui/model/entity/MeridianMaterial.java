/*
 * Holds one file path entry with its id and meridian code.
 */
package com.app.hongxinglin.ui.model.entity;

public class MeridianMaterial {
    public int id;
    public String meridianCode;
    public String filePath;

    public String getFilePath() {
        return filePath;
    }
}
