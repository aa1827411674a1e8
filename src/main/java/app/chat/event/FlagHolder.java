/*
 * Holds one public boolean flag, set by the constructor and writable directly afterward.
 */
package app.chat.event;

public class FlagHolder {

    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
