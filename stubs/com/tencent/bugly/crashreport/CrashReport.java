// Stand-in for Tencent Bugly crash reporting (not served here): calls are recorded and do nothing else.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashReport {

    private static String appId;
    private static String userId;
    private static final List<Throwable> POSTED = Collections.synchronizedList(new ArrayList<>());

    public static void initCrashReport(Context context, String crashAppId, boolean isDebug) {
        appId = crashAppId;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void postCatchedException(Throwable t) {
        POSTED.add(t);
    }

    public static String getAppId() {
        return appId;
    }

    public static String getUserId() {
        return userId;
    }

    /** Exceptions posted so far (for tests). */
    public static List<Throwable> getPostedExceptions() {
        return new ArrayList<>(POSTED);
    }
}
