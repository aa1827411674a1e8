/*
 * Holds one private enabled flag, set at construction and reached only through its getter and
 * setter.
 */
package app.chat.event;

public class EnabledHolder {

    private boolean enabled;

    public EnabledHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
