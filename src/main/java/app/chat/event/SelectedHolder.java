/*
 * Holds one public selected flag, set by the constructor and writable directly afterward.
 */
package app.chat.event;

public class SelectedHolder {

    public boolean selected;

    public SelectedHolder(boolean selected) {
        this.selected = selected;
    }

}
