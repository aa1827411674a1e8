package app.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;

/**
 * Device identifiers sent with account requests.
 */
public class PermissionUtils {

    /**
     * Apps can't read the IMEI on current Android, so this is the install's device id.
     */
    public static String getImei(Context context) {
        return MyApp.getInstance().getImei();
    }

    /**
     * The Android ID of this device and user, or the install's device id when it is unknown.
     */
    public static String getSessionToken(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? getImei(context) : id;
    }
}
