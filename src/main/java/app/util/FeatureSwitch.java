/*
 * Reports a hard-coded feature flag: isEnabled returns true on every call.
 */
package app.util;

/**
 * 功能开关，始终开启
 */
public class FeatureSwitch {

    public static boolean isEnabled() {
        return true;
    }
}
