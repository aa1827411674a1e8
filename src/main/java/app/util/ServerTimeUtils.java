package app.util;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Current time and the time labels of lists and chats. Times are epoch milliseconds; durations
 * are seconds.
 */
public class ServerTimeUtils {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return currentTimeMillis();
    }

    public static long getServerTime() {
        return currentTimeMillis();
    }

    public static Date getServerDate() {
        return new Date(currentTimeMillis());
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour up. Negative values count as 0.
     */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatTime(long time) {
        return formatTime(time, false);
    }

    /**
     * "Just now" under a minute, "n min ago" under an hour, the hour today, "Yesterday"
     * yesterday, else the date (month and day this year). withTime adds the hour to older dates.
     */
    public static String formatTime(long time, boolean withTime) {
        long now = currentTimeMillis();
        long diff = now - time;
        if (diff >= 0 && diff < 60 * 1000L) {
            return MyApp.getInstance().getString(R.string.time_just_now);
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return MyApp.getInstance().getString(R.string.time_minutes_ago, (int) (diff / 60000));
        }
        return formatByDay(time, now, withTime);
    }

    private static String formatByDay(long time, long now, boolean withTime) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        if (DateUtils.isSameDay(time, now)) {
            return format(time, "HH:mm");
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(now);
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (DateUtils.isSameDay(time, yesterday.getTimeInMillis())) {
            String label = MyApp.getInstance().getString(R.string.time_yesterday);
            return withTime ? label + " " + format(time, "HH:mm") : label;
        }
        String pattern = target.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd";
        return format(time, withTime ? pattern + " HH:mm" : pattern);
    }

    /**
     * The time line shown between chat messages: always with the hour.
     */
    public static String formatShowTime(long time) {
        return formatByDay(time, currentTimeMillis(), true);
    }

    public static String formatDate(long time, boolean withTime) {
        return formatTime(time, withTime);
    }

    public static String formatCommentTime(long time) {
        return formatTime(time, false);
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
