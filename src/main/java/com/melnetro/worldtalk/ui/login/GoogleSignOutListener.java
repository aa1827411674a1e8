package com.melnetro.worldtalk.ui.login;

import e.o.c.a.g_2;
import e.o.c.a.k_2;

class GoogleSignOutListener implements g_2<Void> {

    final OneKeyThirdLoginActivity activity;

    GoogleSignOutListener(OneKeyThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(k_2<Void> task) {
        activity.clearGoogleAccount();
    }
}
