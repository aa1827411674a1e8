/*
 * Picks and applies the app's display locale. A language and country saved in shared preferences
 * take priority. With no saved language, the system locale is used, except that the listed
 * languages are replaced by Russian. wrapWithSavedLocale reads the prefs, creating them on first
 * use, and returns a context carrying that locale; it also sets the JVM default. getLocale does
 * not create the prefs, so until getPrefs or initPrefs has run it returns the system locale even
 * when a choice is saved.
 */
package melnetro.basecode.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LocaleUtils {

    protected static final String PREFS_NAME = "shared_preferences_language";
    protected static final String LANGUAGE_KEY = "shared_preferences_language_key";
    protected static final String COUNTRY_KEY = "shared_preferences_country_key";
    /**
     * Cached across calls once initPrefs runs; getLocale reads this field directly and treats null
     * as "nothing saved".
     */
    protected static SharedPreferences prefs;
    protected static final String DEFAULT_LANGUAGE = "ru";
    // System languages that fall back to Russian
    protected static final List<String> RUSSIAN_FALLBACK_LANGUAGES = Arrays.asList(
            "be", "ka", "hy", "et", "lv", "lt", // Belorussian, Georgian, Armenian, Estonian, Latvian, Lithuanian
            "kk", "ky", "tg", "uz", "az", "ro"
    );

    /**
     * On API 17+ the copied configuration goes into a new context, so callers must use the
     * returned context. On older versions the shared Resources are updated in place and the same
     * context comes back.
     */
    private static Context applyLocale(Context context, final Locale locale) {
        Locale.setDefault(locale);
        final Resources res = context.getResources();
        final Configuration config = new Configuration(res.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return context;
    }

    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            initPrefs(context);
        }
        return prefs;
    }

    public static void initPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }


    public static Context wrapWithSavedLocale(final Context context) {
        final Locale locale = getSavedLocale(context);
        return applyLocale(context, locale);
    }

    public static Locale getSavedLocale(Context context) {
        // An empty default marks "no language chosen" and sends the lookup to the system locale.
        String language = LocaleUtils.getPrefs(context).getString(LANGUAGE_KEY, "");
        if (TextUtils.isEmpty(language)) {
            return getSystemLocale();
        } else {
            // The country defaults to an empty string, which gives a language-only locale such as
            // ru.
            return new Locale(language, LocaleUtils.getPrefs(context).getString(COUNTRY_KEY, ""));
        }
    }

    public static Locale getSystemLocale() {
        final Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later this is the first entry of the user's preferred-language list.
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        // Example: a system locale kk_KZ has language kk, which is in the list, so Locale("ru") is
        // returned with no country; en_US is returned unchanged.
        if (!RUSSIAN_FALLBACK_LANGUAGES.contains(locale.getLanguage())) {
            return locale;
        } else {
            return new Locale(DEFAULT_LANGUAGE);
        }
    }

    /**
     * The locale the app shows: the saved choice once the prefs were read, else the system one.
     */
    public static Locale getLocale() {
        if (prefs == null) {
            return getSystemLocale();
        }
        String language = prefs.getString(LANGUAGE_KEY, "");
        if (TextUtils.isEmpty(language)) {
            return getSystemLocale();
        }
        return new Locale(language, prefs.getString(COUNTRY_KEY, ""));
    }
}
