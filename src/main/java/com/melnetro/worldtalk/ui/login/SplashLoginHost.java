package com.melnetro.worldtalk.ui.login;

import android.text.TextUtils;

import app.auth.onekey.AuthManager;
import app.picture.style.UmengHelper;

/**
 * Listener of the carrier one-key login page that opens over the login page's cover. The cover
 * goes away when that page fails or is closed; a carrier token logs in.
 */
class SplashLoginHost implements AuthManager.OnLoginAuthLisenter {

    /**
     * Loading after a carrier token is taken away at the latest after this time.
     */
    private static final long LOGIN_LOADING_MILLIS = 10000;

    final LoginUmengActivity activity;

    SplashLoginHost(LoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        activity.splashHandler.post(new SplashFinishRunnable(this, msg));
    }

    @Override
    public void onSuccess2(String token) {
        UmengHelper.trackShowSuccess();
        if (TextUtils.isEmpty(token)) {
            activity.splashHandler.post(new SplashFinishRunnable(this, "empty token"));
            return;
        }
        activity.showLoading3();
        activity.loginWithCarrierToken(token);
        activity.splashHandler.postDelayed(new DelayedLoginRunnable(this), LOGIN_LOADING_MILLIS);
    }

    @Override
    public void onPlatformClick(int type, boolean isPrivacyChecked) {
        if (type == AuthManager.AUTH_CLOSE_TYPE) {
            onClose();
            return;
        }
        if (isPrivacyChecked) {
            activity.loginWithOneKey(type);
        } else {
            activity.loginWithUmeng(type);
        }
    }

    @Override
    public void onClose() {
        activity.splashHandler.post(new LoginHideSplashRunnable(activity));
    }

    @Override
    public void onPrivacyChanged(boolean checked) {
        activity.setContractChecked(checked);
    }
}
