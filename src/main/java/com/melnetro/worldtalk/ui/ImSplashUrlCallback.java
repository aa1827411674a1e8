/*
 * Network callback that starts a download from the returned URL with the splash activity as
 * context. A null or empty result and any failure do nothing.
 */
package com.melnetro.worldtalk.ui;

import android.text.TextUtils;

import com.melnetro.worldtalk.utils.version.DownloadUtils;

import app.net.ApiCallback;

class ImSplashUrlCallback extends ApiCallback<String> {
    final ImSplashActivity activity;

    ImSplashUrlCallback(ImSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(String result) {
        if (!TextUtils.isEmpty(result)) {
            DownloadUtils.download(activity, result);
        }
    }

    @Override
    public void onFailed(int code, String message) {
    }
}
