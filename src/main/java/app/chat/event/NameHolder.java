/*
 * Holds one public name string, set by the constructor and writable directly afterward.
 */
package app.chat.event;

public class NameHolder {

    public String name;

    public NameHolder(String name) {
        this.name = name;
    }

}
