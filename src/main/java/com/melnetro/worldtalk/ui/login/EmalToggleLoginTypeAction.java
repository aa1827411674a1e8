/*
 * Switches the email login screen between its login types by calling onClickToggleLoginType on
 * each debounced click. The clicked view is ignored, and taps arriving while one is pending are
 * dropped.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmalToggleLoginTypeAction extends DebouncingOnClickListener {
    final EmalLoginUmengActivity activity;
    final EmalLoginUmengActivity_ViewBinding binding;

    EmalToggleLoginTypeAction(EmalLoginUmengActivity_ViewBinding emalLoginUmengActivity_ViewBinding, EmalLoginUmengActivity emalLoginUmengActivity) {
        this.binding = emalLoginUmengActivity_ViewBinding;
        this.activity = emalLoginUmengActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickToggleLoginType();
    }
}
