/*
 * Handles the answer to a version check for LoginUmengActivity. A non-empty download URL starts
 * DownloadUtils.download, while a null or empty URL does nothing, and so does any failure.
 */
package com.melnetro.worldtalk.ui.login;

import android.text.TextUtils;

import com.melnetro.worldtalk.utils.version.DownloadUtils;

import app.net.ApiCallback;

class UmengLoginVersionCallback extends ApiCallback<String> {
    final LoginUmengActivity activity;

    UmengLoginVersionCallback(LoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(String downloadUrl) {
        if (!TextUtils.isEmpty(downloadUrl)) {
            DownloadUtils.download(activity, downloadUrl);
        }
    }

    @Override
    public void onFailed(int what, String reason) {
    }
}
