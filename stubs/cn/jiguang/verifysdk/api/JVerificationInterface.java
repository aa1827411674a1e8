// Stand-in for JiGuang JVerification carrier one-key login (not served): no carrier service here, so init fails and login is unavailable.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    /** Code every request answers with: the one-key login service is not available here. */
    public static final int CODE_UNAVAILABLE = 2016;
    public static final String MSG_UNAVAILABLE = "one-key login not available";

    private static JVerifyUIConfig customUIConfig;
    private static int initRequests;

    public static void init(Context context, RequestCallback<String> callback) {
        initRequests++;
        answer(callback);
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, RequestCallback<String> callback) {
        answer(callback);
    }

    public static void getToken(Context context, int timeout, VerifyListener listener) {
        if (listener != null) {
            post(() -> listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE, null));
        }
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener != null) {
            post(() -> listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE, null));
        }
    }

    /** No login page is open here, so there is nothing to dismiss. */
    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        answer(callback);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        customUIConfig = config;
    }

    public static JVerifyUIConfig getCustomUIConfig() {
        return customUIConfig;
    }

    public static int getInitRequests() {
        return initRequests;
    }

    private static void answer(RequestCallback<String> callback) {
        if (callback != null) {
            post(() -> callback.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
