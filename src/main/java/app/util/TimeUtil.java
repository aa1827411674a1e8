package app.util;

/**
 * Time labels of profile and list items.
 */
public class TimeUtil {

    public static String formatTime(long time) {
        return ServerTimeUtils.formatTime(time);
    }

    /**
     * Age in whole years from a birthday; null for an unknown birthday.
     */
    public static String yearsSince(Long birthday) {
        return DateUtils.yearsSince(birthday);
    }

    public static String formatYearsAgo(Long birthday) {
        return yearsSince(birthday);
    }
}
