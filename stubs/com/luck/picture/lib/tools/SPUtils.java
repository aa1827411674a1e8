// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): tools.SPUtils.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper over one preferences file of the running application.
 */
public class SPUtils {

    private static final String SP_NAME = "PictureSpUtils";
    private static SPUtils instance;

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils(currentApplication());
        }
        return instance;
    }

    /** The application of this process, as the framework's ActivityThread knows it. */
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app == null) {
                throw new IllegalStateException("SPUtils used before the application was created");
            }
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context for SPUtils", e);
        }
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /** "" when the key is absent. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }
}
