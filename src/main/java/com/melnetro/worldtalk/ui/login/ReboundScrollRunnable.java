package com.melnetro.worldtalk.ui.login;

import android.view.View;

/**
 * When run, scrolls the activity's reboundScrollView, passing FOCUS_DOWN unchanged to fullScroll.
 */
class ReboundScrollRunnable implements Runnable {

    final OneKeyThirdLoginActivity activity;

    ReboundScrollRunnable(OneKeyThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reboundScrollView.fullScroll(View.FOCUS_DOWN);
    }
}
