/*
 * Holds a boxed Long key that may be null, plus an active flag that the one-argument constructor
 * sets to true.
 */
package app.chat.event;

public class KeyActiveHolder {

    public Long key;

    private boolean active;

    public KeyActiveHolder(Long key) {
        this(key, true);
    }

    public KeyActiveHolder(Long key, boolean active) {
        this.key = key;
        this.active = active;
    }
}
