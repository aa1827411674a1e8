// Stand-in for the Umeng share SDK (not served): a platform's app counts as installed when the host has its package; every authorisation answers cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final List<SHARE_MEDIA> REQUESTS = Collections.synchronizedList(new ArrayList<>());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        // Any platform not named here is checked against the com.tencent.mm package, unlike the
        // real SDK, which checks each platform's own app.
        String app = platform == SHARE_MEDIA.FACEBOOK ? "com.facebook.katana" : platform == SHARE_MEDIA.SINA ? "com.sina.weibo"
                : platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            activity.getPackageManager().getPackageInfo(app, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerCancelled(platform, listener);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerCancelled(platform, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerCancelled(platform, listener);
    }

    /**
     * The body is empty, unlike the real SDK, which passes the result on to the platform's
     * authorisation flow.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    /** Platforms asked for so far (for tests). */
    public static List<SHARE_MEDIA> getRequests() {
        return new ArrayList<>(REQUESTS);
    }

    private static void answerCancelled(SHARE_MEDIA platform, UMAuthListener listener) {
        REQUESTS.add(platform);
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onCancel(platform, 0);
        });
    }
}
