/*
 * Offers three constructors that each set at most one field, so name stays null and enabled stays
 * false unless given or set later.
 */
package app.chat.event;

public class NameEnabledHolder {

    public String name;
    private boolean enabled;

    public NameEnabledHolder(String name) {
        this.name = name;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public NameEnabledHolder() {
    }

    public NameEnabledHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
