/*
 * Holds one public boolean flag, set at construction and writable directly afterward.
 */
package app.chat.event;

public class BooleanHolder {

    public boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }

}
