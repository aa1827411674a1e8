/*
 * Holds one public int position, set by the constructor and writable directly.
 */
package app.chat.event;

public class PositionHolder {

    public int position;

    public PositionHolder(int position) {
        this.position = position;
    }

}
