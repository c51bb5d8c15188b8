/*
 * Payload for the recordStudy channel, wrapping StudyRecordParams in one field.
 */
package app.event;

import com.app.hongxinglin.ui.model.entity.StudyRecordParams;

public class StudyRecordEvent {
    public StudyRecordParams params;

    public StudyRecordEvent(StudyRecordParams params) {
        this.params = params;
    }

}
