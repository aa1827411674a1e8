/*
 * Hides the splashBg cover view on LoginUmengActivity. GONE, unlike INVISIBLE, also frees its
 * layout space.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

/**
 * 隐藏封面
 */
class LoginHideSplashRunnable implements Runnable {
    final LoginUmengActivity activity;

    LoginHideSplashRunnable(LoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.splashBg.setVisibility(View.GONE);
    }

}
