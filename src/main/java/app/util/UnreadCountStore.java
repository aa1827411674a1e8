package app.util;

import android.content.Context;

import com.melnetro.worldtalk.app.MyApp;

/**
 * Unread counts kept between starts, per account.
 */
public class UnreadCountStore {
    public static final String PREFS_NAME = "unread_count_store";

    /**
     * Forgets every stored count (on sign-out).
     */
    public static void clearPreferencesCache() {
        MyApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
