/*
 * Finishes the activity whenever any message arrives, whatever its what value. The activity uses
 * this to close itself automatically after a delay.
 */
package com.melnetro.worldtalk.ui.chat.video.recommend;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
 * creates it, which is the thread creating the activity.
 */
class FinishHandler extends Handler {
    final AnchorRecommendActivity activity;

    FinishHandler(AnchorRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        activity.finish();
    }
}
