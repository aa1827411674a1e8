/*
 * Routes a debounced click to the email login screen's login method, ignoring which view was
 * tapped. ButterKnife's base class suppresses repeated taps until the pending one has been
 * handled.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmalLoginAction extends DebouncingOnClickListener {
    final EmalLoginUmengActivity activity;
    final EmalLoginUmengActivity_ViewBinding binding;

    EmalLoginAction(EmalLoginUmengActivity_ViewBinding emalLoginUmengActivity_ViewBinding, EmalLoginUmengActivity emalLoginUmengActivity) {
        this.binding = emalLoginUmengActivity_ViewBinding;
        this.activity = emalLoginUmengActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.login();
    }
}
