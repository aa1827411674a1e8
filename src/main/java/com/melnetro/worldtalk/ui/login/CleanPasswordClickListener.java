/*
 * Debounced click listener that clears the password by calling cleanPassword on the LoginActivity
 * it was built with; the binding it receives is only stored.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CleanPasswordClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;

    final LoginActivity activity;

    CleanPasswordClickListener(LoginActivity_ViewBinding loginActivity_viewBinding, LoginActivity loginActivity) {
        binding = loginActivity_viewBinding;
        this.activity = loginActivity;
    }

    @Override
    public void doClick(View view) {
        activity.cleanPassword();
    }
}
