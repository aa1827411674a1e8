/*
 * Runnable whose run only calls hideLoading3 on the LoginUmengActivity given at construction.
 */
package com.melnetro.worldtalk.ui.login;

class UmengLoginRunnable implements Runnable {
    final LoginUmengActivity activity;

    UmengLoginRunnable(LoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideLoading3();
    }
}
