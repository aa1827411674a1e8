/*
 * Runnable that ends the splash stage on the host's activity. It hides loading, hides splashBg,
 * clears every pending callback and message on splashHandler, and reports the token to
 * UmengHelper.trackDisplayFailed.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import app.picture.style.UmengHelper;

class SplashFinishRunnable implements Runnable {
    final SplashLoginHost parent;
    final String token;

    SplashFinishRunnable(SplashLoginHost parent, String token) {
        this.parent = parent;
        this.token = token;
    }

    @Override
    public void run() {
        parent.activity.hideLoading3();
        parent.activity.splashBg.setVisibility(View.GONE);
        parent.activity.splashHandler.removeCallbacksAndMessages(null);
        UmengHelper.trackDisplayFailed(token);
    }
}
