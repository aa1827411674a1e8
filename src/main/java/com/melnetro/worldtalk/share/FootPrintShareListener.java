/*
 * Relays share callbacks for FootPrintSharedActivity. Every callback is logged under the
 * activity's tag. Only onResult, a completed share, closes the activity; cancel, error and start
 * leave the share sheet open.
 */
package com.melnetro.worldtalk.share;

import app.picture.style.ShareHelper;

import melnetro.basecode.util.Logger;

class FootPrintShareListener implements ShareHelper.UMShareListener {
    final FootPrintSharedActivity activity;

    FootPrintShareListener(FootPrintSharedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult() {
        Logger.log(FootPrintSharedActivity.TAG, "onResult");
        activity.close();
    }

    @Override
    public void onCancel() {
        Logger.log(FootPrintSharedActivity.TAG, "onCancel");
    }

    @Override
    public void onError(Throwable error) {
        Logger.log(FootPrintSharedActivity.TAG, "onError");
    }

    @Override
    public void onStart() {
        Logger.log(FootPrintSharedActivity.TAG, "onStart");
    }
}
