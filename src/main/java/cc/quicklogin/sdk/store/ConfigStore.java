package cc.quicklogin.sdk.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The quick-login config JSON as last saved in this app's preferences.
 */
public class ConfigStore {

    private static final String PREFS_NAME = "quick_login_config";
    private static final String KEY_CONFIG = "config";

    private static volatile ConfigStore instance;

    private final SharedPreferences prefs;

    private ConfigStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static ConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore(context);
                }
            }
        }
        return instance;
    }

    /** The saved JSON, or null when none was saved. */
    public String getSavedConfig() {
        return prefs.getString(KEY_CONFIG, null);
    }
}
