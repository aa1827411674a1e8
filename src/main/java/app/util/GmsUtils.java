package app.util;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;

/**
 * Google Play build and services.
 */
public class GmsUtils {
    private static final String GMS_PACKAGE = "com.google.android.gms";

    /**
     * A build for the Google Play market (its channel market is the overseas Google one).
     */
    public static boolean isGoogleChannel() {
        String market = ChannelUtils.getMarket();
        return !TextUtils.isEmpty(market) && market.toUpperCase().contains("GOOGLE");
    }

    /**
     * Google Play services are installed on the device.
     */
    public static boolean isAvailable() {
        try {
            MyApp.getInstance().getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
