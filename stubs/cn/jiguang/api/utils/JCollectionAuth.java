// Stand-in for the JiGuang core SDK (not served): the data-collection consent switch, recorded only.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean auth;

    public static void setAuth(Context context, boolean enabled) {
        auth = enabled;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
