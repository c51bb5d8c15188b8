/*
 * Boxed integer payload shared by several LiveEvents channels, such as bindPhone and paySuccess.
 */
package app.event;

public class IntegerEvent {
    public Integer value;

    public IntegerEvent(Integer value) {
        this.value = value;
    }
}
