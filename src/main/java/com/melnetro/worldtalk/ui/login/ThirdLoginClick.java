/*
 * Debounced ButterKnife click listener that forwards each accepted tap to login() on
 * OneKeyThirdLoginActivity without passing the clicked view. The base class filters out quick
 * repeated taps.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThirdLoginClick extends DebouncingOnClickListener {
    final OneKeyThirdLoginActivity_ViewBinding binding;
    final OneKeyThirdLoginActivity activity;

    ThirdLoginClick(OneKeyThirdLoginActivity_ViewBinding binding, OneKeyThirdLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.login();
    }
}
