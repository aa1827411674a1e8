/*
 * Looks up this package's ApplicationInfo with its meta-data and reads one channel key plus each
 * extra key from it into a ChannelConfig. A missing package entry, missing meta-data or missing
 * key each reads as an empty string, so read never returns null values.
 */
package channel.reader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the channel from the manifest's application meta-data: "CHANNEL" and the extras
 * "BURIED_POINT_CHANNEL" and "MARKET". Missing values read as "".
 */
public class ChannelConfigFactory {
    public static final String KEY_CHANNEL = "CHANNEL";
    public static final String[] EXTRA_KEYS = {"BURIED_POINT_CHANNEL", "MARKET"};

    /**
     * When the package lookup fails, metaData stays null and every value comes back "".
     */
    public static ChannelConfig read(Context context) {
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            metaData = null;
        }
        // The map always holds an entry for each key in EXTRA_KEYS, even when its value is "".
        Map<String, String> extras = new HashMap<>();
        for (String key : EXTRA_KEYS) {
            extras.put(key, valueOf(metaData, key));
        }
        return new ChannelConfig(valueOf(metaData, KEY_CHANNEL), extras);
    }

    private static String valueOf(Bundle metaData, String key) {
        if (metaData == null) {
            return "";
        }
        Object value = metaData.get(key);
        // String.valueOf also covers non-string meta-data; a manifest value such as 1001, stored
        // as an Integer, reads back as "1001".
        return value == null ? "" : String.valueOf(value);
    }
}
