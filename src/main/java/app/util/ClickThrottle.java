/*
 * Treats a click as rapid when it comes within an interval of the last accepted click, using one
 * static timestamp shared by every caller.
 */
package app.util;

public class ClickThrottle {
    public interface clickListener {
        void onRapidClick();

        void onNormalClick();
    }

    private static final long DEFAULT_INTERVAL_MS = 500L;
    private static long lastClickTime;

    public static boolean isRapidClick() {
        return isRapidClick(DEFAULT_INTERVAL_MS);
    }

    public static boolean isRapidClick(long interval) {
        long time = System.currentTimeMillis();
        long timeDelta = time - lastClickTime;
        // Only a strictly positive gap below the interval is rapid. With 500 ms, clicks at 0, 300
        // and 600 give accepted, rapid, accepted, because a rapid click never moves the timestamp.
        if (0 < timeDelta && timeDelta < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
