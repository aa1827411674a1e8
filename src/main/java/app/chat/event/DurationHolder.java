/*
 * Holds one public int duration, set by the constructor and writable directly afterward.
 */
package app.chat.event;

public class DurationHolder {

    public int duration;

    public DurationHolder(int duration) {
        this.duration = duration;
    }
}
