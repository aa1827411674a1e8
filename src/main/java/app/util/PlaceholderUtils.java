/*
 * Writes start-up trace messages to the app logger under one fixed tag.
 */
package app.util;

import melnetro.basecode.util.Logger;

/**
 * Start-up trace lines.
 */
public class PlaceholderUtils {
    private static final String TAG = "Startup";

    public static void log(String message) {
        Logger.log(TAG, message);
    }
}
