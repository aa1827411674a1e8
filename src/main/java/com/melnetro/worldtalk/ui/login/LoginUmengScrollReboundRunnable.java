package com.melnetro.worldtalk.ui.login;

/**
 * Task that scrolls reboundScrollView to 130. The poster decides when it runs.
 */
class LoginUmengScrollReboundRunnable implements Runnable {
    final LoginUmengActivity activity;

    LoginUmengScrollReboundRunnable(LoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reboundScrollView.fullScroll(130);
    }
}
