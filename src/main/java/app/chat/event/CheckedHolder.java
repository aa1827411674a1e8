/*
 * Holds one public checked boolean, set by the constructor and writable directly.
 */
package app.chat.event;

public class CheckedHolder {

    public boolean checked;

    public CheckedHolder(boolean checked) {
        this.checked = checked;
    }

}
