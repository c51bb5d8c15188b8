/*
 * The read-only name and pulseId strings of one item in a FindMeridian list.
 */
package com.app.hongxinglin.ui.model.entity;

public class FindMeridianAcupoint {
    private String name;
    private String pulseId;

    public String getName() {
        return name;
    }

    public String getPulseId() {
        return pulseId;
    }
}
