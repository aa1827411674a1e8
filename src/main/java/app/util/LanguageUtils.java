package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;

import java.util.Locale;

import melnetro.basecode.locale.LocaleUtils;

/**
 * The app's UI language. The choice is kept in the LocaleUtils prefs (language and country), so
 * activities wrapped by LocaleUtils pick it up. Tags are "zh-CN", "zh-TW" for Chinese and the bare
 * language code ("en", "ja") for every other language.
 */
public class LanguageUtils extends LocaleUtils {

    /**
     * "zh_CN", "zh-Hans", "zh" give "zh-CN"; "zh-TW", "zh-HK", "zh-Hant" give "zh-TW"; any other
     * tag is cut to its language code. Null or empty stays as it is.
     */
    public static String normalizeLanguageTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return tag;
        }
        Locale locale = Locale.forLanguageTag(tag.replace('_', '-'));
        return tagOf(locale);
    }

    private static String tagOf(Locale locale) {
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            String country = locale.getCountry();
            if ("Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
                return "zh-TW";
            }
            return "zh-CN";
        }
        return language;
    }

    /**
     * The UI language chosen by the user, or the system one when nothing was chosen.
     */
    public static String getSavedLanguageTag() {
        return tagOf(getSavedLocale(MyApp.getInstance()));
    }

    /**
     * Language sent to the server; same as the saved UI language tag.
     */
    public static String getLanguage() {
        return getSavedLanguageTag();
    }

    public static boolean isChineseLocale() {
        return "zh".equals(getSavedLocale(MyApp.getInstance()).getLanguage());
    }

    /**
     * Saves the language, applies it to the process default locale and the app resources and,
     * when restart is set, restarts the app so every screen shows the new language.
     */
    public static void changeLanguage(Context context, String languageTag, boolean restart) {
        if (TextUtils.isEmpty(languageTag)) {
            return;
        }
        Locale locale = Locale.forLanguageTag(normalizeLanguageTag(languageTag));
        getPrefs(context).edit()
                .putString(LANGUAGE_KEY, locale.getLanguage())
                .putString(COUNTRY_KEY, locale.getCountry())
                .apply();
        Locale.setDefault(locale);
        Resources res = context.getApplicationContext().getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
        if (restart) {
            ActivityStack.restartApp(context.getApplicationContext());
        }
    }
}
