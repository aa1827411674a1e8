package com.melnetro.worldtalk.ui.login;

import app.picture.style.ShareAuthHelper;

import java.util.Map;

import melnetro.basecode.util.Logger;

/**
 * Auth listener. onStart shows the loading indicator, and cancel and error hide it.
 */
class LoginUmengAuthListener implements ShareAuthHelper.UMAuthListener {
    final LoginUmengActivity activity;

    LoginUmengAuthListener(LoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Map<String, String> map, String platform) {
        Logger.log(LoginUmengActivity.TAG, "Complete.");
        // The indicator is not hidden here. The auth map and platform go on to
        // loginWithThirdParty.
        activity.loginWithThirdParty(map, platform);
    }

    @Override
    public void onCancel() {
        activity.hideLoading3();
        Logger.log(LoginUmengActivity.TAG, "Cancel login.");
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(LoginUmengActivity.TAG, e.getMessage());
        activity.hideLoading3();
    }

    @Override
    public void onStart() {
        Logger.log(LoginUmengActivity.TAG, "Start login.");
        activity.showLoading3();
    }
}
