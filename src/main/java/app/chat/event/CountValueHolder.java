/*
 * Holds one public int count, set by the constructor and writable directly.
 */
package app.chat.event;

public class CountValueHolder {

    public int count;

    public CountValueHolder(int count) {
        this.count = count;
    }
}
