package com.melnetro.worldtalk.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melnetro.worldtalk.data.SayHiHistoryInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VersionInfo;

import app.util.DateUtils;

/**
 * App settings and the saved login, kept in the "app_settings" SharedPreferences file. The static
 * flags are process-wide state that is not saved.
 */
public class AppSettings {

    private static final String PREFS_NAME = "app_settings";

    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_TALK_ID = "talk_id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LOGIN_STATE = "login_state";
    private static final String KEY_FORCE_OFFLINE_CODE = "force_offline_code";
    private static final String KEY_FORCE_OFFLINE_MSG = "force_offline_msg";
    private static final String KEY_LITE_MODE = "lite_mode";
    private static final String KEY_MODE = "mode";
    private static final String KEY_SIGN = "sign";
    private static final String KEY_LOCALE_COUNTRY = "locale_country";
    private static final String KEY_CONCERNS = "concerns";
    private static final String KEY_CONCERNS_TALK_ID = "concerns_talk_id";
    private static final String KEY_TRANSLATE_SWITCH = "translate_switch";
    private static final String KEY_SAY_HI_HISTORY = "say_hi_history_";
    private static final String KEY_AWS_KEYS = "aws_keys";
    private static final String KEY_NOTIFICATION_SOUND = "notification_sound";
    private static final String KEY_PUSH_ENABLED = "push_enabled";
    private static final String KEY_BIND_PROMPT_DATE = "bind_prompt_date";
    private static final String KEY_NEW_USER_PACK = "new_user_pack";
    private static final String KEY_VERSION_INFO = "version_info";
    private static final String KEY_OFFICIAL_VERSION = "official_version";
    private static final String KEY_KEYBOARD_HEIGHT = "keyboard_height";
    private static final String KEY_LOCATION_ENABLED = "location_enabled";
    private static final String KEY_BAN_COUNT = "ban_count";
    private static final String KEY_PASSWORD_RESET = "password_reset_enabled";
    private static final String KEY_TRANSLATE_USED = "translate_used_";

    /**
     * Written with true just before a chat message is sent for translation; each such write uses
     * one of the day's free translations.
     */
    public static final String KEY_TRANSLATE_CONSUMED = "消耗次数";

    /**
     * Free translations a user without a translation pack gets per day, per kind of message and
     * direction.
     */
    public static final int FREE_TRANSLATIONS_PER_DAY = 20;

    /** Set while a force-offline toast should be skipped once (the user logged out elsewhere on purpose). */
    public static boolean ignoreForceOffline;
    /** Set when the user logs out himself, so the IM disconnect is not reported as a kick. */
    public static boolean selfLogout;
    public static boolean isBackground;
    public static boolean needRefresh;
    public static boolean faceAuthSkipped;
    public static boolean rewardVideoClosed;
    public static boolean restartRequired;
    public static boolean exitFlag;

    private static SharedPreferences prefs() {
        return MyApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves any simple value under key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
        if (KEY_TRANSLATE_CONSUMED.equals(key) && Boolean.TRUE.equals(value)) {
            String usedKey = KEY_TRANSLATE_USED + DateUtils.currentDateKey();
            prefs().edit().putInt(usedKey, prefs().getInt(usedKey, 0) + 1).apply();
        }
    }

    /**
     * Free translations left today. Every translation of the day counts against the allowance,
     * whatever its kind or direction.
     */
    public static int getRemainingCount(String messageType, boolean isMySend) {
        int used = prefs().getInt(KEY_TRANSLATE_USED + DateUtils.currentDateKey(), 0);
        return Math.max(0, FREE_TRANSLATIONS_PER_DAY - used);
    }

    /**
     * Preference key of the "agreed to the contract" checkbox on a login page.
     */
    public static String keyOf(boolean oneKeyMode) {
        return oneKeyMode ? "Key_SelectedContract_OneKeyLogin" : "Key_SelectedContract_Login";
    }

    // ---- privacy and login ----

    public static void setPrivacyAgreed() {
        prefs().edit().putBoolean(KEY_PRIVACY_AGREED, true).apply();
    }

    public static boolean isPrivacyAgreed() {
        return prefs().getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public static void markLoggedIn() {
        prefs().edit().putBoolean(KEY_LOGGED_IN, true).apply();
    }

    public static boolean isLoggedIn() {
        return prefs().getBoolean(KEY_LOGGED_IN, false);
    }

    /**
     * The account passed review after login: it counts as logged in from now on.
     */
    public static void onReviewPassed() {
        markLoggedIn();
    }

    /**
     * Saves the user and makes it the current one.
     */
    public static void saveUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            prefs().edit().remove(KEY_USER_INFO).apply();
        } else {
            prefs().edit().putString(KEY_USER_INFO, MyApp.getInstance().getGson().toJson(userInfo)).apply();
            if (!TextUtils.isEmpty(userInfo.getTalkId())) {
                prefs().edit().putString(KEY_TALK_ID, userInfo.getTalkId()).apply();
            }
        }
        MyApp.getInstance().setUserInfo(userInfo);
    }

    public static void setUserInfo(UserInfo userInfo) {
        saveUserInfo(userInfo);
    }

    /**
     * The current user (never null; empty when nobody is logged in).
     */
    public static UserInfo getUserInfo() {
        return MyApp.getInstance().getUserInfo();
    }

    public static UserInfo getLoginUser() {
        return MyApp.getInstance().getUserInfo();
    }

    public static UserInfo getCurrentUser() {
        return MyApp.getInstance().getUserInfo();
    }

    /**
     * The saved user, or null when none was saved.
     */
    static UserInfo loadUserInfo() {
        String json = prefs().getString(KEY_USER_INFO, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return MyApp.getInstance().getGson().fromJson(json, UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static String loadTalkId() {
        return prefs().getString(KEY_TALK_ID, null);
    }

    static void saveTalkId(String talkId) {
        prefs().edit().putString(KEY_TALK_ID, talkId).apply();
    }

    /**
     * Saves the session token the server gave at login (sent as the "ut" header and used to
     * connect IM).
     */
    public static void setToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public static void setAccessToken(String token) {
        setToken(token);
    }

    public static void saveAccessToken(String token) {
        setToken(token);
    }

    public static String getToken() {
        return prefs().getString(KEY_TOKEN, "");
    }

    /**
     * Removes the saved user, talk id and token, before a new login is saved.
     */
    public static void clearUserData() {
        prefs().edit().remove(KEY_USER_INFO).remove(KEY_TALK_ID).remove(KEY_TOKEN).apply();
        MyApp.getInstance().setUserInfo(null);
        MyApp.getInstance().setAccessToken(null);
    }

    /**
     * Logs out: the saved user, talk id, token and logged-in flag are all removed.
     */
    public static void clearLoginInfo() {
        clearUserData();
        prefs().edit().remove(KEY_LOGGED_IN).remove(KEY_LOGIN_STATE).apply();
    }

    public static void setLoginState(int state) {
        prefs().edit().putInt(KEY_LOGIN_STATE, state).apply();
    }

    public static int getLoginState() {
        return prefs().getInt(KEY_LOGIN_STATE, 0);
    }

    /**
     * Code and message of a force-offline that is handled on the next launch; code 0 means none.
     */
    public static void setForceOffline(int code, String msg) {
        prefs().edit().putInt(KEY_FORCE_OFFLINE_CODE, code).putString(KEY_FORCE_OFFLINE_MSG, msg).apply();
    }

    public static void setLoginStatus(int code, String msg) {
        setForceOffline(code, msg);
    }

    public static int getForceOfflineCode() {
        return prefs().getInt(KEY_FORCE_OFFLINE_CODE, 0);
    }

    public static String getForceOfflineMsg() {
        return prefs().getString(KEY_FORCE_OFFLINE_MSG, "");
    }

    public static boolean isLiteMode() {
        return prefs().getBoolean(KEY_LITE_MODE, false);
    }

    public static int getMode() {
        return prefs().getInt(KEY_MODE, 0);
    }

    public static String getSign() {
        return prefs().getString(KEY_SIGN, "");
    }

    public static int getBanCount() {
        return prefs().getInt(KEY_BAN_COUNT, 0);
    }

    public static boolean isPasswordResetEnabled() {
        return prefs().getBoolean(KEY_PASSWORD_RESET, false);
    }

    // ---- region ----

    public static void setLocaleCountry(String code) {
        prefs().edit().putString(KEY_LOCALE_COUNTRY, code).apply();
    }

    public static String getLocaleCountry() {
        return prefs().getString(KEY_LOCALE_COUNTRY, "");
    }

    public static String getCountry() {
        return getLocaleCountry();
    }

    public static String getCountryCode() {
        return getLocaleCountry();
    }

    // ---- relations, translation, say-hi ----

    public static void setConcerns(String concerns) {
        prefs().edit().putString(KEY_CONCERNS, concerns).apply();
    }

    public static String getConcerns() {
        return prefs().getString(KEY_CONCERNS, "");
    }

    public static void setConcernsTalkId(String talkId) {
        prefs().edit().putString(KEY_CONCERNS_TALK_ID, talkId).apply();
    }

    public static String getConcernsTalkId() {
        return prefs().getString(KEY_CONCERNS_TALK_ID, "");
    }

    public static void setTranslateSwitch(int mode) {
        prefs().edit().putInt(KEY_TRANSLATE_SWITCH, mode).apply();
    }

    /**
     * Saved translation mode; 2 (translation on) until the server sent one.
     */
    public static int getTranslateSwitch() {
        return prefs().getInt(KEY_TRANSLATE_SWITCH, 2);
    }

    /**
     * Say-hi counters of the current user.
     */
    public static void saveSayHiHistory(SayHiHistoryInfo history) {
        String key = KEY_SAY_HI_HISTORY + MyApp.getInstance().getAccessToken();
        prefs().edit().putString(key, MyApp.getInstance().getGson().toJson(history)).apply();
    }

    /**
     * Say-hi counters of the current user, or null when none were saved.
     */
    public static SayHiHistoryInfo loadSayHiHistory() {
        String json = prefs().getString(KEY_SAY_HI_HISTORY + MyApp.getInstance().getAccessToken(), null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return MyApp.getInstance().getGson().fromJson(json, SayHiHistoryInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // ---- other saved values ----

    public static void saveAwsKeys(String json) {
        prefs().edit().putString(KEY_AWS_KEYS, json).apply();
    }

    public static String getAwsKeys() {
        return prefs().getString(KEY_AWS_KEYS, "");
    }

    public static boolean isNotificationSoundEnabled() {
        return prefs().getBoolean(KEY_NOTIFICATION_SOUND, true);
    }

    public static boolean isSoundEnabled() {
        return isNotificationSoundEnabled();
    }

    /**
     * Message notifications are posted without sound when the sound setting is off.
     */
    public static boolean isSilentNotification() {
        return !isNotificationSoundEnabled();
    }

    public static void setPushEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_PUSH_ENABLED, enabled).apply();
    }

    public static boolean isPushEnabled() {
        return prefs().getBoolean(KEY_PUSH_ENABLED, true);
    }

    /**
     * Remembers that the bind-account prompt was shown today.
     */
    public static void saveBindPromptDate() {
        prefs().edit().putString(KEY_BIND_PROMPT_DATE, DateUtils.currentDateKey()).apply();
    }

    public static String getBindPromptDate() {
        return prefs().getString(KEY_BIND_PROMPT_DATE, "");
    }

    public static void setNewUserPackJson(String json) {
        prefs().edit().putString(KEY_NEW_USER_PACK, json).apply();
    }

    public static String getNewUserPackJson() {
        return prefs().getString(KEY_NEW_USER_PACK, "");
    }

    /**
     * Newest release reported by the server, or null when the app is up to date.
     */
    public static void setVersionInfo(VersionInfo info) {
        if (info == null) {
            prefs().edit().remove(KEY_VERSION_INFO).apply();
        } else {
            prefs().edit().putString(KEY_VERSION_INFO, MyApp.getInstance().getGson().toJson(info)).apply();
        }
    }

    public static VersionInfo getVersionInfo() {
        String json = prefs().getString(KEY_VERSION_INFO, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return MyApp.getInstance().getGson().fromJson(json, VersionInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Version for which the official events were last loaded.
     */
    public static void saveVersion(String version) {
        prefs().edit().putString(KEY_OFFICIAL_VERSION, version).apply();
    }

    public static void saveKeyboardHeight(int height) {
        prefs().edit().putInt(KEY_KEYBOARD_HEIGHT, height).apply();
    }

    public static int getKeyboardHeight() {
        return prefs().getInt(KEY_KEYBOARD_HEIGHT, 0);
    }

    public static void setLocationEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_LOCATION_ENABLED, enabled).apply();
    }

    public static void setNeedRefresh(boolean refresh) {
        needRefresh = refresh;
    }
}
