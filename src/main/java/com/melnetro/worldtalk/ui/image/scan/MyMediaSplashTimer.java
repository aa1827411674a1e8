/*
 * Countdown for MyMediaScanActivity that shows the remaining whole seconds in the activity's
 * splash-time label on each tick, then shows zero and starts the tiles animation when time runs
 * out.
 */
package com.melnetro.worldtalk.ui.image.scan;

import com.melnetro.worldtalk.huawei.R;

import app.util.TickTimer;

class MyMediaSplashTimer extends TickTimer {
    final MyMediaScanActivity activity;

    MyMediaSplashTimer(MyMediaScanActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 2,900 ms left shows as 2.
        int i = (int) (millisUntilFinished / 1000);
        String time = activity.getString(R.string.image_splash_time, i);
        activity.mTvSplashTime.setText(time);
    }

    @Override
    public void onFinish() {
        String time = activity.getString(R.string.image_splash_time, 0);
        activity.mTvSplashTime.setText(time);
        try {
            activity.mTilesFrameLayout.startAnimation();
        } catch (OutOfMemoryError e) {
            activity.finish();
        }
    }
}
