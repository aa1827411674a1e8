/*
 * Holds an int index that code outside the package can read through getIndex but cannot change.
 */
package app.chat.event;

public class IndexReaderHolder {
    int index;

    public IndexReaderHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
