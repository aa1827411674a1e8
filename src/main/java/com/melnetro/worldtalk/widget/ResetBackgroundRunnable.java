package com.melnetro.worldtalk.widget;

import android.graphics.Color;
import android.view.View;

/**
 * Runnable that clears targetView's background to fully transparent when it runs.
 */
class ResetBackgroundRunnable implements Runnable {

    final VideoCallView3 videoView;
    final View targetView;

    ResetBackgroundRunnable(VideoCallView3 videoCallView3, View view) {
        this.videoView = videoCallView3;
        this.targetView = view;
    }

    @Override
    public void run() {
        targetView.setBackgroundColor(Color.TRANSPARENT);
    }
}
