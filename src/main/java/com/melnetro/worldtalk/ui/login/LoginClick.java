/*
 * Debounced ButterKnife click listener for LoginUmengActivity that forwards each accepted tap to
 * login(). The base class drops taps that follow too soon.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClick extends DebouncingOnClickListener {
    final LoginUmengActivity_ViewBinding binding;
    final LoginUmengActivity activity;

    LoginClick(LoginUmengActivity_ViewBinding binding, LoginUmengActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.login();
    }
}
