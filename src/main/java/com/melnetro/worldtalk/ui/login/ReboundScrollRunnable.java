package com.melnetro.worldtalk.ui.login;

/**
 * When run, scrolls the activity's reboundScrollView, passing 130 (FOCUS_DOWN) unchanged to fullScroll.
 */
class ReboundScrollRunnable implements Runnable {

    final OneKeyThirdLoginActivity activity;

    ReboundScrollRunnable(OneKeyThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reboundScrollView.fullScroll(130);
    }
}
