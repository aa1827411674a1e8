package com.melnetro.worldtalk.ui.login;

/**
 * When run, scrolls the activity's reboundScrollView, passing 130 unchanged to scrollInDirection.
 */
class ReboundScrollRunnable implements Runnable {

    final OneKeyThirdLoginActivity activity;

    ReboundScrollRunnable(OneKeyThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reboundScrollView.scrollInDirection(130);
    }
}
