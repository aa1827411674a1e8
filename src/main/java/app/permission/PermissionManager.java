package app.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The "draw over other apps" permission that the floating call window needs. The settings page is
 * opened with request code 1112; BaseActivity checks the result and clears the requesting flag.
 */
public class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    private boolean requesting;

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    private PermissionManager() {
    }

    public boolean hasPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * True while the settings page opened for the permission has not come back yet.
     */
    public boolean isRequesting() {
        return requesting;
    }

    public void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }
}
