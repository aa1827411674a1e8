/*
 * Runnable that calls hideLoading3 on the activity held by the given SplashLoginHost when it runs.
 */
package com.melnetro.worldtalk.ui.login;

class DelayedLoginRunnable implements Runnable {
    final SplashLoginHost parent;

    DelayedLoginRunnable(SplashLoginHost parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.hideLoading3();
    }
}
