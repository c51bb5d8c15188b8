/*
 * Carries one advert event to report. The enum maps SHOW to 1 and CLICK to 2, and value() gives
 * the number to store in eventType.
 */
package com.app.hongxinglin.ui.model.entity.adver;

/**
 * One advert event to report; eventType holds the value of an AdverEventType.
 */
public class AdverPoint {

    public int eventType;

    public enum AdverEventType {
        SHOW(1),
        CLICK(2);

        private final int value;

        AdverEventType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
