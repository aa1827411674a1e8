/*
 * Routes a debounced click to LoginUmengActivity.loginSelect with the clicked view as a plain
 * View. Repeat taps that arrive while a click is still pending are discarded by the ButterKnife
 * base class.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginUmengSelectClickAction extends DebouncingOnClickListener {
    final LoginUmengActivity activity;
    final LoginUmengActivity_ViewBinding binding;

    LoginUmengSelectClickAction(LoginUmengActivity_ViewBinding loginUmengActivity_ViewBinding, LoginUmengActivity loginUmengActivity) {
        this.binding = loginUmengActivity_ViewBinding;
        this.activity = loginUmengActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.loginSelect(view);
    }
}
