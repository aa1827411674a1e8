/*
 * Tracks how many matches the current user has used today against a daily limit. The used count
 * and the last check time live in private SharedPreferences. Their keys carry the access token as
 * a suffix, so each token gets its own count. getDailyLimit picks the limit from the user's sex
 * field. It also resets the count when the stored time falls on a different day than now, and
 * hasRemaining relies on that by calling it first.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.worldtalk.app.MyApp;

import app.apollo.GlobalConfig;

public class MatchQuota {

    private static final String prefsName = "sp_key_match";
    private static SharedPreferences prefs;
    private static final String lastDateKey = "sp_key_match_last_date";
    private static final String usedCountKey = "sp_key_match_used_count";

    /**
     * Returns the value just stored, so a stored 2 yields 3.
     */
    public static int incrementUsedCount() {
        final int usedCount = getUsedCount();
        setUsedCount(usedCount+1);
        return usedCount+1;
    }
    /**
     * getDailyLimit runs first so the day is reset before the used count is read, so the first
     * check on a new day sees the fresh count.
     */
    public static boolean hasRemaining() {
       final int dailyLimit = getDailyLimit();
       return getUsedCount() < dailyLimit;
    }
    public static int getDailyLimit()
    {
        ensurePrefs();

        // -1 means no check time has been stored for this token yet.
        final long lastDateTime =  prefs.getLong(getLastDateKey(), -1);
        int dailyMatches;
        if (MyApp.getInstance().getUserInfo().getSex() == 1) {
            dailyMatches = GlobalConfig.maxPhotos;
        } else {
            dailyMatches = GlobalConfig.maxVideos;
        }

        long now = System.currentTimeMillis();
        // The first call for a token starts the count at zero and records now.
        if (lastDateTime == -1) {
            setUsedCount(0);
            setLastDate(now);
            return dailyMatches;
        }

        // The stored time moves to now on every call. The day comparison is therefore against the
        // latest check, not the first check of the day.
        SharedPreferences.Editor editor = prefs.edit().putLong(getLastDateKey(), now);
        if (!DateUtils.isSameDay(lastDateTime, now)) {
            editor.putInt(getUsedCountKey(), 0);
        }
        editor.apply();
        return dailyMatches;
    }

    private static String getLastDateKey() {
        return userScopedKey(lastDateKey);
    }

    private static String getUsedCountKey() {
        return userScopedKey(usedCountKey);
    }

    private static SharedPreferences getPrefs()
    {
        ensurePrefs();
        return prefs;
    }

    private static int getUsedCount()
    {
        ensurePrefs();
        return prefs.getInt(getUsedCountKey(), 0);
    }

    private static void ensurePrefs()
    {
        // The preferences are opened on first use and kept for later calls.
        if (prefs == null)
            prefs = MyApp.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    private static void setUsedCount(int count)
    {
        ensurePrefs();
        prefs.edit().putInt(getUsedCountKey(), count).apply();
    }

    private static void setLastDate(long time) {
        ensurePrefs();
        prefs.edit().putLong(getLastDateKey(), time).apply();
    }

    private static String userScopedKey(String key) {
        return key + "_" + MyApp.getInstance().getAccessToken();
    }
}
