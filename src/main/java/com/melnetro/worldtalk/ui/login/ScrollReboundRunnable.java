/*
 * Scrolls the email login activity's reboundScrollView to its bottom each time it runs, using
 * fullScroll with FOCUS_DOWN.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

class ScrollReboundRunnable implements Runnable {

    final EmalLoginActivity activity;

    ScrollReboundRunnable(EmalLoginActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.reboundScrollView.fullScroll(View.FOCUS_DOWN);
    }
}
