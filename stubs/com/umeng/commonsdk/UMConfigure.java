// Stand-in for the Umeng common SDK (not served): settings are recorded and do nothing else.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String appKey;
    private static String channel;
    private static boolean preInitialized;
    private static boolean initialized;
    private static boolean logEnabled;
    private static boolean processEvent;
    private static int oaidRequests;

    public static void preInit(Context context, String key, String channelName) {
        preInitialized = true;
        appKey = key;
        channel = channelName;
    }

    /**
     * deviceType and pushSecret are ignored and nothing is started, unlike the real Umeng init,
     * which starts the SDK.
     */
    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        initialized = true;
        appKey = key;
        channel = channelName;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }

    /** Recorded only: no OAID service here, so the listener is not called. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        oaidRequests++;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static boolean isPreInit() {
        return preInitialized;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static int getOaidRequests() {
        return oaidRequests;
    }
}
