package common.auth.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Whether the device can take part in carrier one-key login: a ready SIM card and a connected
 * network.
 */
public class DeviceStatus {

    private static volatile DeviceStatus instance;

    private final Context context;

    private DeviceStatus(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceStatus getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceStatus.class) {
                if (instance == null) {
                    instance = new DeviceStatus(context);
                }
            }
        }
        return instance;
    }

    public boolean isAvailable() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null || telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
