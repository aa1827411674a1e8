/*
 * Holds one public int index; the field's initial 0 is always replaced by the constructor
 * argument.
 */
package app.chat.event;

public class IndexHolder {

    public int index = 0;

    public IndexHolder(int index) {
        this.index = index;
    }
}
