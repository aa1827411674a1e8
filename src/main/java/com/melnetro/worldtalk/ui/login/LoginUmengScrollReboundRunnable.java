package com.melnetro.worldtalk.ui.login;

import android.view.View;

/**
 * Task that scrolls reboundScrollView down (FOCUS_DOWN). The poster decides when it runs.
 */
class LoginUmengScrollReboundRunnable implements Runnable {
    final LoginUmengActivity activity;

    LoginUmengScrollReboundRunnable(LoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reboundScrollView.fullScroll(View.FOCUS_DOWN);
    }
}
