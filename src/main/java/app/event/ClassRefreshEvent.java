/*
 * Payload for the refreshClass channel; the constructor takes the index first, then the count.
 */
package app.event;

public class ClassRefreshEvent {
    public int classCount;
    public int classIndex;

    public ClassRefreshEvent(int classIndex, int classCount) {
        this.classIndex = classIndex;
        this.classCount = classCount;
    }


}
