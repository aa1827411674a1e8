package com.melnetro.worldtalk.ui.login;

import e.o.c.a.g_2;
import e.o.c.a.k_2;

class LoginLogoutCompleteListener implements g_2<Void> {
    final LoginUmengActivity activity;

    LoginLogoutCompleteListener(LoginUmengActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the verify-code layout once the task completes; its result is not checked.
     */
    @Override
    public void onComplete(k_2<Void> p0) {
        activity.showVerifyCodeLayout();
    }
}
