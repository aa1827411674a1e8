// Stand-in for the Xiaomi push SDK (not served): registrations are recorded and do nothing else.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MiPushClient {

    private static final List<String> REGISTRATIONS = Collections.synchronizedList(new ArrayList<>());

    public static void registerPush(Context context, String appId, String appKey) {
        REGISTRATIONS.add(appId);
    }

    /** App ids registered so far (for tests). */
    public static List<String> getRegistrations() {
        return new ArrayList<>(REGISTRATIONS);
    }
}
