/*
 * Keeps a per-day, per-access-token counter in SharedPreferences. The key joins the access token
 * and today's date key. recordConsernTimes clears older days' entries and increments today's
 * entry, and getConsernTimes reads it.
 */
package app.picture.style;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.worldtalk.app.MyApp;

import app.util.DateUtils;

/**
 * Counts the user's attention actions (likes given to others) per day and account.
 */
public class ConsernTimesManager {
    private static final String PREFS_NAME = "consern_times";
    private static final ConsernTimesManager INSTANCE = new ConsernTimesManager();

    private ConsernTimesManager() {
    }

    public static ConsernTimesManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MyApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String todayKey() {
        return MyApp.getInstance().getAccessToken() + "_" + DateUtils.currentDateKey();
    }

    /**
     * One more attention action today.
     */
    public void recordConsernTimes() {
        String key = todayKey();
        SharedPreferences prefs = prefs();
        String todaySuffix = "_" + DateUtils.currentDateKey();
        SharedPreferences.Editor editor = prefs.edit();
        // Drops every key without today's suffix, for all accounts, so only the current day's
        // counts remain.
        for (String k : prefs.getAll().keySet()) {
            if (!k.endsWith(todaySuffix)) {
                editor.remove(k);
            }
        }
        // Applied together with the removals: a stored 2 becomes 3, and a missing entry starts
        // from 0 and becomes 1.
        editor.putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    /**
     * Attention actions recorded today.
     */
    public int getConsernTimes() {
        // Returns 0 when nothing has been recorded today for this token.
        return prefs().getInt(todayKey(), 0);
    }
}
