package com.melnetro.worldtalk.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the user's appeal submissions (saved), so support can see how often a banned user
 * appealed.
 */
public class ActionRecorder {

    private static final String PREFS_NAME = "action_record";
    private static final String KEY_APPEAL_COUNT = "appeal_count";
    private static final String KEY_LAST_APPEAL = "last_appeal_time";

    public static void record() {
        SharedPreferences prefs = MyApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit()
                .putInt(KEY_APPEAL_COUNT, prefs.getInt(KEY_APPEAL_COUNT, 0) + 1)
                .putLong(KEY_LAST_APPEAL, System.currentTimeMillis())
                .apply();
    }
}
