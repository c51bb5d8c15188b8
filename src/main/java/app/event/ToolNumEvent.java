/*
 * Boxed Boolean payload for refreshToolNum, so value may also be null.
 */
package app.event;

public class ToolNumEvent {
    public Boolean value;

    public ToolNumEvent(Boolean value) {
        this.value = value;
    }
}
