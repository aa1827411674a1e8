/*
 * Relays third-party auth events to OneKeyThirdLoginActivity. onStart shows the loading indicator.
 * Completion hands the returned map and uuid to requestWithBlackGround. Cancel or error hides the
 * indicator and resets the login state.
 */
package com.melnetro.worldtalk.ui.login;

import app.picture.style.ShareAuthHelper;

import java.util.Map;

import melnetro.basecode.util.Logger;

class UmengAuthListener implements ShareAuthHelper.UMAuthListener {

    final OneKeyThirdLoginActivity activity;

    UmengAuthListener(OneKeyThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.logTag(OneKeyThirdLoginActivity.TAG, "Start login.");
        activity.showLoading3();
    }

    @Override
    public void onComplete(Map<String, String> data, String uuid) {
        Logger.logTag(OneKeyThirdLoginActivity.TAG, "Complete.");
        // The indicator shown in onStart is not hidden here, so it stays up while
        // requestWithBlackGround takes over.
        activity.requestWithBlackGround(data, uuid);
    }

    @Override
    public void onCancel() {
        // Cancel and error do the same cleanup; only the order of logging differs.
        activity.hideLoading3();
        activity.resetLoginState();
        Logger.logTag(OneKeyThirdLoginActivity.TAG, "Cancel login.");
    }

    @Override
    public void onError(Throwable tr) {
        Logger.logTag(OneKeyThirdLoginActivity.TAG, tr.getMessage());
        activity.hideLoading3();
        activity.resetLoginState();
    }

}
