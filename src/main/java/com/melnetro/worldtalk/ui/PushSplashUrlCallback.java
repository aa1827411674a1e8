/*
 * Network callback for PushSplashActivity that starts a download from the returned URL. A null or
 * empty URL and any failure are ignored.
 */
package com.melnetro.worldtalk.ui;

import android.text.TextUtils;

import com.melnetro.worldtalk.utils.version.DownloadUtils;

import app.net.ApiCallback;

class PushSplashUrlCallback extends ApiCallback<String> {
    final PushSplashActivity activity;

    PushSplashUrlCallback(PushSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(String url) {
        if (!TextUtils.isEmpty(url)) {
            DownloadUtils.download(activity, url);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
    }
}
