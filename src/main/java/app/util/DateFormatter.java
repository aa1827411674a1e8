package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small text helpers: input text, blank checks, phone check, date strings and strings in another
 * language.
 */
public class DateFormatter {
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9]{5,20}$");

    /**
     * The view's text without surrounding whitespace; "" for a null view.
     */
    public static String getText(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * True for null, empty or whitespace only.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * Digits only (5 to 20, an optional leading "+"), so an email or a name is not a phone.
     */
    public static boolean isPhone(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    /**
     * The date part of a server date-time ("2024-05-01 10:00:00" gives "2024-05-01"); other text
     * is returned unchanged, null as "".
     */
    public static String formatDate(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        String text = dateTime.trim();
        int space = text.indexOf(' ');
        int t = text.indexOf('T');
        int cut = space > 0 ? space : t > 0 ? t : -1;
        return cut > 0 ? text.substring(0, cut) : text;
    }

    /**
     * The string resource in the given language ("en", "zh-TW"); the current language when the
     * tag is empty.
     */
    public static String getLocalizedString(Context context, String languageTag, int resId) {
        if (TextUtils.isEmpty(languageTag)) {
            return context.getString(resId);
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(Locale.forLanguageTag(LanguageUtils.normalizeLanguageTag(languageTag)));
        return context.createConfigurationContext(config).getString(resId);
    }

    /**
     * The context whose texts describe the conversation with targetId. They are shown on this
     * device, so they use the app's UI language.
     */
    public static Context forTarget(Context context, String targetId) {
        return context;
    }
}
