// Stand-in for the Umeng share SDK (not served): platform keys are recorded; sharing and sign-in are not available here.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<String, String> KEYS = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        KEYS.put("weixin", appId);
    }

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("qq", appId);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        KEYS.put("sina", appKey);
    }

    public static void setWXFileProvider(String authority) {
        KEYS.put("weixin.fileprovider", authority);
    }

    public static void setQQFileProvider(String authority) {
        KEYS.put("qq.fileprovider", authority);
    }

    public static void setSinaFileProvider(String authority) {
        KEYS.put("sina.fileprovider", authority);
    }

    /** The recorded key for a platform ("weixin", "qq", "sina", or "<platform>.fileprovider"). */
    public static String getKey(String platform) {
        return KEYS.get(platform);
    }
}
