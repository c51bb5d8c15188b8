/*
 * Text payload for the onClipBoardText, wxAuth and refreshStudyRecord channels.
 */
package app.event;

public class StringEvent {
    public String text;

    public StringEvent(String text) {
        this.text = text;
    }

}
