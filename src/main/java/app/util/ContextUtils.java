/*
 * Answers connectivity questions from the capabilities of the currently active network, reads
 * proxy settings from the connectivity service and from system properties, and checks whether a
 * context's activity is still usable. A missing system service or no active network makes the
 * network checks return false.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.ProxyInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Network state and context liveness checks.
 */
public class ContextUtils {

    /**
     * Null when there is no connectivity service, no active network, or no capabilities for it;
     * callers read null as not connected.
     */
    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities caps = capabilities(context);
        // INTERNET means the network is expected to reach the internet; it does not mean the
        // connection was validated.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * True when the connected network has a proxy configured (Wi-Fi proxy settings).
     */
    public static boolean isWifiProxy(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        ProxyInfo proxy = cm.getDefaultProxy();
        return proxy != null && !TextUtils.isEmpty(proxy.getHost()) && proxy.getPort() > 0;
    }

    /**
     * True when a process-wide HTTP proxy is set.
     */
    public static boolean isGlobalProxy() {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // Both the host and the port property must be set; the port text is not parsed.
        return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(port);
    }

    public static WifiInfo getWifiInfo(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }

    /**
     * The device's Wi-Fi IPv4 address as dotted text, or "" without one.
     */
    public static String getLocalAddress(Context context) {
        WifiInfo info = getWifiInfo(context);
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip == 0) {
            return "";
        }
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * False only for a context that belongs to a finishing or destroyed activity.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        Context c = context;
        // Walks down wrapped base contexts until an activity is found; an application or service
        // context ends the walk without one and counts as alive.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return isActivityAlive((Activity) c);
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return true;
    }
}
