package cc.quicklogin.sdk.env;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks on the running environment.
 */
public class EnvUtils {

    /**
     * True when the package manager answers for this app's own package, so its signing
     * certificate can be read from there.
     */
    public static boolean isSignatureReadable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }
}
