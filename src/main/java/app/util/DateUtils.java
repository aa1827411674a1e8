/*
 * Static helpers that turn epoch-millisecond timestamps and Calendar values into strings using
 * SimpleDateFormat patterns, parse such strings back into milliseconds, and compute day and year
 * boundaries. Formatters and Calendars are created fresh on each call, so calls share no state.
 * Unless a locale or zone is passed in, results follow the device's default time zone and locale.
 * A few methods read app resources through MyApp for localized year and month labels, and two read
 * the clock from ServerTimeUtils instead of the system. Parse failures in isTodayString,
 * convertDateFormat and the parseMillis methods are logged and replaced by a fallback value.
 */
package app.util;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nullable;

import melnetro.basecode.locale.LocaleUtils;

public class DateUtils {
    /**
     * Shared SimpleDateFormat patterns. HH is the 0–23 hour and hh the 1–12 hour, and MM prints a
     * 1-based month, so March comes out as 03.
     */
    public static final String yearMonthPattern = "yyyy-MM";
    public static final String hourMinutePattern = "HH:mm";
    public static final String hour12MinutePattern = "hh:mm";
    public static final String hourMinuteSecondPattern = "HH:mm:ss";
    public static final String slashDatePattern = "yyyy/MM/dd";
    public static final String dashDatePattern = "yyyy-MM-dd";
    public static final String dotDatePattern = "yyyy.MM.dd";
    public static final String dashDateTimePattern = "yyyy-MM-dd HH:mm";
    public static final String dashDateTimeSecondPattern = "yyyy-MM-dd HH:mm:ss";
    public static final String compactDateTimePattern = "yyyyMMddHHmm";

    /**
     * Uses the default time zone, but applies Locale.CHINA to the calendar's locale-dependent
     * rules, such as the first day of the week.
     */
    public static Calendar getChinaCalendar() {
        return Calendar.getInstance(TimeZone.getDefault(), Locale.CHINA);
    }

    /**
     * Two instants count as the same day when year, month and day-of-month all match in the
     * default time zone. For example, 23:59 and 00:01 are only two minutes apart but fall on
     * different days.
     */
    public static boolean isSameDay(long timestamp0, long timestamp1) {
        Calendar c0 = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();
        c0.setTimeInMillis(timestamp0);
        c1.setTimeInMillis(timestamp1);
        return c0.get(Calendar.YEAR) == c1.get(Calendar.YEAR)
                && c0.get(Calendar.MONTH) == c1.get(Calendar.MONTH)
                && c0.get(Calendar.DAY_OF_MONTH) == c1.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns a new Calendar set to 00:00:00.000 of c's date and leaves c unchanged. The copy uses
     * the default time zone, so the date is the one c's instant falls on in that zone.
     */
    public static Calendar startOfDay(Calendar c) {
        Calendar startOfDay = Calendar.getInstance();
        startOfDay.setTimeInMillis(c.getTimeInMillis());
        startOfDay.set(Calendar.HOUR_OF_DAY, startOfDay.getMinimum(Calendar.HOUR_OF_DAY));
        startOfDay.set(Calendar.MINUTE, startOfDay.getMinimum(Calendar.MINUTE));
        startOfDay.set(Calendar.SECOND, startOfDay.getMinimum(Calendar.SECOND));
        startOfDay.set(Calendar.MILLISECOND, startOfDay.getMinimum(Calendar.MILLISECOND));
        return startOfDay;
    }

    /**
     * Same approach as startOfDay but sets each field to its maximum, which gives 23:59:59.999 of
     * the same date.
     */
    public static Calendar endOfDay(Calendar c) {
        Calendar endOfDay = Calendar.getInstance();
        endOfDay.setTimeInMillis(c.getTimeInMillis());
        endOfDay.set(Calendar.HOUR_OF_DAY, endOfDay.getMaximum(Calendar.HOUR_OF_DAY));
        endOfDay.set(Calendar.MINUTE, endOfDay.getMaximum(Calendar.MINUTE));
        endOfDay.set(Calendar.SECOND, endOfDay.getMaximum(Calendar.SECOND));
        endOfDay.set(Calendar.MILLISECOND, endOfDay.getMaximum(Calendar.MILLISECOND));
        return endOfDay;
    }

    /**
     * Returns the number of whole elapsed years as a string, truncated toward zero, or null for a
     * null timestamp. For example, 400 days ago gives 400/365 = 1, and a timestamp less than a
     * year in the future gives 0.
     */
    public static String yearsSince(@Nullable Long timestamp) {
        if (timestamp == null)
            return null;
        long nowMillis = System.currentTimeMillis();
        // 365-day years
        return String.valueOf((nowMillis - timestamp) / 31536000000L);
    }


    /**
     * Parses a yyyy-MM-dd HH:mm:ss string and checks it against today's date. Empty input, or a
     * string that fails to parse, yields false.
     */
    public static boolean isTodayString(String timeStamp) {
        if (TextUtils.isEmpty(timeStamp)) return false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dashDateTimeSecondPattern);
        boolean isToday;
        try {
            Date date = simpleDateFormat.parse(timeStamp);
            isToday = isToday(date);
        } catch (ParseException e) {
            e.printStackTrace();
            isToday = false;
        }
        return isToday;
    }

    /**
     * Compares the date with the current moment by year, month and day in the default time zone,
     * using the same rule as isSameDay.
     */
    public static boolean isToday(Date date) {
        Calendar calendar = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        Date nowDate = new Date();
        calendar.setTime(date);
        now.setTime(nowDate);
        return calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                calendar.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
                calendar.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Formats in the default locale and time zone. SimpleDateFormat.format accepts the long
     * because it is boxed to a Number.
     */
    public static String formatTime(long timeStamp, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(timeStamp);
    }

    public static String formatYearMonth(long timeStamp) {
        return formatTime(timeStamp, yearMonthPattern);
    }

    /**
     * Renders only the 24-hour time of the instant as seen in timeZone, so one instant can read
     * 08:00 in one zone and 16:00 in another.
     */
    public static String formatTimeInZone(long timestamp, TimeZone timeZone) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(hourMinutePattern, LocaleUtils.getLocale());
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat.format(timestamp);
    }

    /**
     * Returns 00:00 on 1 January of the year that lies 'years' before the current one, in the
     * default zone. clear() zeroes all fields so only the year remains set. If the target year
     * would be 0 or less, the calendar is never cleared and the current instant is returned.
     */
    public static long startOfYearsAgo(int years) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        year -= years;
        if (year > 0) {
            calendar.clear();
            calendar.set(Calendar.YEAR, year);
        }
        year = calendar.get(Calendar.YEAR);
        return calendar.getTimeInMillis();
    }

    /**
     * Works like startOfYearsAgo, except that roll on DAY_OF_YEAR wraps backwards inside the same
     * year without changing the year. This moves 1 January to 31 December at 00:00, so years = 1
     * gives the last day of the previous year.
     */
    public static long lastDayOfYearsAgo(int years) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        year -= years;
        if (year > 0) {
            calendar.clear();
            calendar.set(Calendar.YEAR, year);
            calendar.roll(Calendar.DAY_OF_YEAR, -1);
        }
        return calendar.getTimeInMillis();
    }

    public static String currentDateString() {
        long timestamp = System.currentTimeMillis();
        return formatDate(timestamp);
    }

    /**
     * Date-only dash form in the default locale. formatDateUs differs only by pinning Locale.US,
     * so its digits do not depend on the device locale.
     */
    public static String formatDate(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(dashDatePattern);
        return dateFormat.format(timestamp);
    }

    public static String formatSlashDate(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(slashDatePattern);
        return dateFormat.format(timestamp);
    }

    public static String formatDateDot(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(dotDatePattern);
        return dateFormat.format(timestamp);
    }

    public static String formatDateUs(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(dashDatePattern, Locale.US);
        return dateFormat.format(timestamp);
    }

    /**
     * Inserts the year into the app's string resource, so the wording follows the app's current
     * resources.
     */
    public static String getYearText(int year) {
        return MyApp.getInstance().getString(R.string.wallet_recharge_record_year_input, year);
    }

    public static String getYearMonthText(int year, int month) {
        return MyApp.getInstance().getString(R.string.wallet_recharge_record_year_month_input, String.valueOf(year), getMonthName(month));
    }

    /**
     * month is 1-based: 1 reads the first entry of the month array. A value of 0, or one past the
     * array length, throws ArrayIndexOutOfBoundsException.
     */
    public static String getMonthName(int month) {
        String months[] = MyApp.getInstance().getResources().getStringArray(R.array.month);
        return months[month - 1];
    }

    /**
     * Builds a key by plain concatenation without padding, using Calendar's 0-based month. For
     * example, March 5 appends 2 and then 5 after the year. Locale.US fixes the calendar rules,
     * but the zone is still the default.
     */
    public static String currentDateKey() {
        Calendar c = Calendar.getInstance(Locale.US);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        return String.valueOf(year) + month + day;
    }

    /**
     * Reflects the device's 24-hour clock setting, read through the app context.
     */
    public static boolean uses24HourFormat() {
        return DateFormat.is24HourFormat(MyApp.getInstance());
    }

    public static String formatDateTime(long timestamp) {
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat(dashDateTimePattern);
        return dateTimeFormat.format(timestamp);
    }

    /**
     * Subtracts a fixed 86,400,000 ms (24 hours) from the current time and formats the result as
     * yyyy-MM-dd.
     */
    public static String yesterdayDateString() {
        Long todayTimestamp = System.currentTimeMillis();
        return formatDate(todayTimestamp - 86400000L);
    }

    /**
     * 时间格式转换
     */
    public static String convertDateFormat(String dateString, String oldPattern, String newPattern) {
        // Parses dateString with oldPattern and rewrites it with newPattern, both in the default
        // locale. If parsing fails, the original string is returned unchanged.
        SimpleDateFormat oldFormat = new SimpleDateFormat(oldPattern, Locale.getDefault());
        SimpleDateFormat newFormat = null;
        String retStr = dateString;
        try {
            Date oldDate = oldFormat.parse(dateString);
            newFormat = new SimpleDateFormat(newPattern, Locale.getDefault());
            retStr = newFormat.format(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return retStr;
    }

    public static String formatCurrentTime(String pattern) {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String formatCalendar(Calendar calendar, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values, SUNDAY = 1 through SATURDAY = 7, to Chinese weekday names.
     * Any other number returns null.
     */
    public static String getChineseWeekday(int day) {
        switch (day) {
            case Calendar.SUNDAY:
                return "星期日";
            case Calendar.MONDAY:
                return "星期一";
            case Calendar.TUESDAY:
                return "星期二";
            case Calendar.WEDNESDAY:
                return "星期三";
            case Calendar.THURSDAY:
                return "星期四";
            case Calendar.FRIDAY:
                return "星期五";
            case Calendar.SATURDAY:
                return "星期六";
            default:
                return null;
        }
    }

    /**
     * Takes the current time from ServerTimeUtils rather than System.currentTimeMillis and formats
     * it to the second.
     */
    public static String currentDateTimeString() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dashDateTimeSecondPattern);
        return simpleDateFormat.format(ServerTimeUtils.currentTimeMillis());
    }

    /**
     * Same clock source as currentDateTimeString, but formatted to the minute.
     */
    public static String currentMinuteString() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dashDateTimePattern);
        return simpleDateFormat.format(ServerTimeUtils.currentTimeMillis());
    }

    /**
     * Returns null when the timestamp is null or the pattern is empty. Otherwise it formats in the
     * default locale and zone.
     */
    public static String formatTimestamp(Long timestamp, String pattern) {
        if (timestamp == null || TextUtils.isEmpty(pattern))
            return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = new Date(timestamp);
        return format.format(date);
    }

    public static String formatWithDefaultLocale(Long timestamp, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(timestamp);
    }

    /**
     * Parses timeString with the pattern in the default locale and returns its epoch millis. On a
     * parse failure it logs the exception and returns the current system time.
     */
    public static long parseMillis(String timeString, String dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(timeString);
            long millisTime = date.getTime();
            return millisTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }

    /**
     * Same as parseMillis but uses Locale.US, so any month or weekday names in the string must be
     * in English.
     */
    public static long parseMillisUs(String timeString, String dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        try {
            Date date = simpleDateFormat.parse(timeString);
            long millisTime = date.getTime();
            return millisTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }

    /**
     * Formats the current time with the pattern and parses it back, which drops every field the
     * pattern lacks. For example, yyyy-MM-dd yields today's midnight, while HH:mm yields that
     * clock time on the epoch date in the default zone.
     */
    public static long truncatedCurrentMillis(String dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        String currentTime = simpleDateFormat.format(new Date());
        Date date = null;
        try {
            date = simpleDateFormat.parse(currentTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Formats a Date as year and month only, giving the same output as formatYearMonth for the
     * same instant.
     */
    public static String formatYearMonthDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(yearMonthPattern);
        String dateString = sdf.format(date);
        return dateString;
    }
}
