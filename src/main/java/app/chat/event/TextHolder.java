/*
 * Holds one public text string, set by the constructor and writable directly afterward.
 */
package app.chat.event;

public class TextHolder {

    public String text;

    public TextHolder(String text) {
        this.text = text;
    }

}
