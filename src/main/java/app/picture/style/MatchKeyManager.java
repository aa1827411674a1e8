package app.picture.style;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.worldtalk.app.MyApp;

import app.util.DateUtils;

/**
 * Free daily uses of the match screen's paid actions (undo, super love, like) for users without
 * VIP. Each key starts the day at its default count; watching a reward video resets it. Counts are
 * kept per access token.
 */
public class MatchKeyManager {

    public enum MatchKeyEnum {
        Match_Undo(1),
        Match_Light(3),
        Match_Like(30);

        /**
         * Free uses per day.
         */
        public final int defaultCount;

        MatchKeyEnum(int defaultCount) {
            this.defaultCount = defaultCount;
        }
    }

    private static final String PREFS_NAME = "sp_match_key";

    private static class Holder {
        private static final MatchKeyManager INSTANCE = new MatchKeyManager();
    }

    public static MatchKeyManager getInstance() {
        return Holder.INSTANCE;
    }

    private SharedPreferences prefs;

    private MatchKeyManager() {
    }

    private SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = MyApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    private String countKey(MatchKeyEnum key) {
        return key.name() + "_count_" + MyApp.getInstance().getAccessToken();
    }

    private String dateKey(MatchKeyEnum key) {
        return key.name() + "_date_" + MyApp.getInstance().getAccessToken();
    }

    /**
     * Remaining free uses today; a new day starts again from the default count.
     */
    public synchronized int getCount(MatchKeyEnum key) {
        String today = DateUtils.currentDateKey();
        if (!today.equals(getPrefs().getString(dateKey(key), ""))) {
            getPrefs().edit().putString(dateKey(key), today).putInt(countKey(key), key.defaultCount).apply();
            return key.defaultCount;
        }
        return getPrefs().getInt(countKey(key), key.defaultCount);
    }

    /**
     * Uses one; the count does not go below zero. Returns what is left.
     */
    public synchronized int decreaseCount(MatchKeyEnum key) {
        int count = Math.max(0, getCount(key) - 1);
        getPrefs().edit().putInt(countKey(key), count).apply();
        return count;
    }

    /**
     * Gives back the day's default count, for example after a reward video.
     */
    public synchronized void resetCount(MatchKeyEnum key) {
        getPrefs().edit().putString(dateKey(key), DateUtils.currentDateKey()).putInt(countKey(key), key.defaultCount).apply();
    }
}
