/*
 * Relays share callbacks for PanSharedActivity. Each callback is logged under the activity's tag.
 * onStart also posts a ShareStartEvent on the default EventBus. onResult sets RESULT_OK before
 * closing, so the launching activity learns that the share completed. Cancel and error only log.
 */
package com.melnetro.worldtalk.share;

import android.app.Activity;

import app.picture.style.event.ShareStartEvent;
import app.picture.style.ShareHelper;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

class PanShareListener implements ShareHelper.UMShareListener {
    final PanSharedActivity activity;

    PanShareListener(PanSharedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult() {
        Logger.log(PanSharedActivity.TAG, "onResult");
        activity.setResult(Activity.RESULT_OK);
        activity.close();
    }

    @Override
    public void onCancel() {
        Logger.log(PanSharedActivity.TAG, "onCancel");
    }

    @Override
    public void onError(Throwable error) {
        Logger.log(PanSharedActivity.TAG, "onError");
    }

    @Override
    public void onStart() {
        Logger.log(PanSharedActivity.TAG, "onStart");
        EventBus.getDefault().post(new ShareStartEvent());
    }
}
