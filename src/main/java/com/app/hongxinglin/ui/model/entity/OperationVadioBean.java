/*
 * Holds one vedioUrl string behind a getter, with no setter.
 */
package com.app.hongxinglin.ui.model.entity;

public class OperationVadioBean {

    private String vedioUrl;

    public String getVedioUrl() {
        return vedioUrl;
    }
}
