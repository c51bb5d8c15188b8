/*
 * Holds two ints, sourceId and source, that are set through setters only; nothing in the class
 * reads them back.
 */
package com.app.hongxinglin.ui.model.entity;

public class ClockGiveUp {

    private int sourceId;
    private int source;

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
