package melnetro.basecode.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. Calls without a tag use the default tag; every message is
 * turned into text with String.valueOf, so null messages are logged as "null".
 */
public class Logger {
    public static final String TAG = "WorldTalk";

    private static void write(int priority, String tag, Object msg) {
        Log.println(priority, tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void v(Object msg) { write(Log.VERBOSE, TAG, msg); }

    public static void verbose(Object msg) { write(Log.VERBOSE, TAG, msg); }

    public static void verbose(String tag, Object msg) { write(Log.VERBOSE, tag, msg); }

    public static void d(Object msg) { write(Log.DEBUG, TAG, msg); }

    public static void d(String tag, Object msg) { write(Log.DEBUG, tag, msg); }

    public static void debug(Object msg) { write(Log.DEBUG, TAG, msg); }

    public static void debug(String tag, Object msg) { write(Log.DEBUG, tag, msg); }

    public static void log(Object msg) { write(Log.DEBUG, TAG, msg); }

    public static void log(String tag, Object msg) { write(Log.DEBUG, tag, msg); }

    public static void logMessage(Object msg) { write(Log.DEBUG, TAG, msg); }

    public static void logTag(String tag, Object msg) { write(Log.DEBUG, tag, msg); }

    public static void logWithTag(String tag, Object msg) { write(Log.DEBUG, tag, msg); }

    public static void print(Object msg) { write(Log.DEBUG, TAG, msg); }

    public static void i(Object msg) { write(Log.INFO, TAG, msg); }

    public static void i(String tag, Object msg) { write(Log.INFO, tag, msg); }

    public static void info(Object msg) { write(Log.INFO, TAG, msg); }

    public static void info(String tag, Object msg) { write(Log.INFO, tag, msg); }

    public static void warn(Object msg) { write(Log.WARN, TAG, msg); }

    public static void warn(String tag, Object msg) { write(Log.WARN, tag, msg); }

    public static void e(Object msg) { write(Log.ERROR, TAG, msg); }

    public static void e(String tag, Object msg) { write(Log.ERROR, tag, msg); }

    public static void error(Object msg) { write(Log.ERROR, TAG, msg); }

    public static void error(String tag, Object msg) { write(Log.ERROR, tag, msg); }
}
