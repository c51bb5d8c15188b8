/*
 * Payload for filterStudyRecord, holding a status value and a type value.
 */
package app.event;

public class StudyFilterEvent {
    public int status;
    public int type;

    public StudyFilterEvent(int status, int type) {
        this.status = status;
        this.type = type;
    }

}
