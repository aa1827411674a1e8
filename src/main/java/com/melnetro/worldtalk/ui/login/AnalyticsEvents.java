/*
 * Sends Umeng events for the third-party logins. There are fourteen entry points, one per platform
 * and outcome, for seven platforms. Each one fixes a platform name and a new-account flag, then
 * calls one private helper. The helper sends a one-entry map through MobclickAgent.
 */
package com.melnetro.worldtalk.ui.login;

import com.melnetro.worldtalk.app.MyApp;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Umeng events of the third-party logins: "Auth" for an account registered by this login, "Click"
 * for a login into an existing account.
 */
final class AnalyticsEvents {

    /**
     * Static helpers only; the private constructor blocks instances.
     */
    private AnalyticsEvents() {
    }

    /**
     * The flag picks the event id; for example, track("google", false) sends Third_login_click
     * with platform=google.
     */
    private static void track(String platform, boolean newAccount) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", platform);
        MobclickAgent.onEventObject(MyApp.getInstance(), newAccount ? "Third_login_auth" : "Third_login_click", map);
    }

    static void onQQLoginAuth() {
        track("qq", true);
    }

    static void onWeChatLoginAuth() {
        track("weixin", true);
    }

    static void onWeiboLoginAuth() {
        track("weibo", true);
    }

    static void onFacebookLoginAuth() {
        track("facebook", true);
    }

    static void onGoogleLoginAuth() {
        track("google", true);
    }

    static void onHuaweiLoginAuth() {
        track("huawei", true);
    }

    static void onXiaomiLoginAuth() {
        track("xiaomi", true);
    }

    static void onQQLoginClick() {
        track("qq", false);
    }

    static void onWeChatLoginClick() {
        track("weixin", false);
    }

    static void onWeiboLoginClick() {
        track("weibo", false);
    }

    static void onFacebookLoginClick() {
        track("facebook", false);
    }

    static void onGoogleLoginClick() {
        track("google", false);
    }

    static void onHuaweiLoginClick() {
        track("huawei", false);
    }

    static void onXiaomiLoginClick() {
        track("xiaomi", false);
    }
}
