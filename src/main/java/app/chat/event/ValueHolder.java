/*
 * Holds one public value string, set by the constructor and writable directly afterward.
 */
package app.chat.event;

public class ValueHolder {

    public String value;

    public ValueHolder(String value) {
        this.value = value;
    }
}
