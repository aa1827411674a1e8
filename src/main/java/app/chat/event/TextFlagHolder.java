/*
 * Each constructor sets only one field: giving text leaves enabled false, and giving enabled
 * leaves text null.
 */
package app.chat.event;

public class TextFlagHolder {

    public String text;

    public boolean enabled;

    public TextFlagHolder(String text) {
        this.text = text;
    }

    public TextFlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
