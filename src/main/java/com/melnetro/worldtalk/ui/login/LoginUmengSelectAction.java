/*
 * Passes each debounced click and its view, uncast, to LoginUmengActivity.loginSelect. Unlike the
 * email screen's selection actions, no TextView cast happens here, so any view type is accepted.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginUmengSelectAction extends DebouncingOnClickListener {
    final LoginUmengActivity activity;
    final LoginUmengActivity_ViewBinding binding;

    LoginUmengSelectAction(LoginUmengActivity_ViewBinding loginUmengActivity_ViewBinding, LoginUmengActivity loginUmengActivity) {
        this.binding = loginUmengActivity_ViewBinding;
        this.activity = loginUmengActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.loginSelect(view);
    }
}
