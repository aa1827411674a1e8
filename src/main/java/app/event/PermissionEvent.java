package app.event;

/**
 * Posted when a permission request has come back; permission is the one asked for (null for the
 * overlay permission).
 */
public class PermissionEvent {
    public final String permission;
    public final boolean granted;

    public PermissionEvent(String permission, boolean granted) {
        this.permission = permission;
        this.granted = granted;
    }
}
