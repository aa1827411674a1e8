package com.melnetro.worldtalk.ui.login;

import e.o.c.a.g_2;
import e.o.c.a.k_2;

class EmalLogoutCompleteListener implements g_2<Void> {
    final EmalLoginUmengActivity activity;

    EmalLogoutCompleteListener(EmalLoginUmengActivity activity) {
        this.activity = activity;
    }

    /**
     * Always calls startHuaweiSignIn; the task's outcome is not checked.
     */
    @Override
    public void onComplete(k_2<Void> p0) {
        activity.startHuaweiSignIn();
    }
}
