package app.util;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Device facts sent with feedback and pay requests.
 */
public class PayCheckUtils {

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getRomName() {
        return Build.DISPLAY;
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }

    /**
     * Whether the domestic channel may use the web pay gateway (types 8 and 9) instead of the
     * app SDKs; there is no such gateway here.
     */
    public static boolean isAlternatePayEnabled() {
        return false;
    }
}
