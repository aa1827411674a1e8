/*
 * Calls LoginActivity.cleanAccount on each debounced click to clear the account input. The tapped
 * view is not used, and the debouncing base class drops rapid repeat taps.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginCleanAccountAction extends DebouncingOnClickListener {
    final LoginActivity activity;
    final LoginActivity_ViewBinding binding;

    LoginCleanAccountAction(LoginActivity_ViewBinding loginActivity_ViewBinding, LoginActivity loginActivity) {
        this.binding = loginActivity_ViewBinding;
        this.activity = loginActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.cleanAccount();
    }
}
