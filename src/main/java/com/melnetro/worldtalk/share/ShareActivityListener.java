package com.melnetro.worldtalk.share;

import app.picture.style.ShareHelper;

import melnetro.basecode.util.Logger;

/**
 * Platform share result of the share sheet: a finished share reports success, an error or a
 * cancel reports failure; either way the sheet closes.
 */
class ShareActivityListener implements ShareHelper.UMShareListener {
    private static final String TAG = "ShareActivity";

    final ShareActivity activity;

    ShareActivityListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.log(TAG, "onStart");
    }

    @Override
    public void onResult() {
        activity.onShareSucceeded();
    }

    @Override
    public void onCancel() {
        activity.onShareFailed();
    }

    @Override
    public void onError(Throwable error) {
        Logger.log(TAG, "onError " + error);
        activity.onShareFailed();
    }
}
