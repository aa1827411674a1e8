/*
 * Forwards each debounced click to LoginUmengActivity.getCode and passes the tapped view. It
 * behaves the same as the other getCode actions for this screen, so any of them can back a
 * code-request control.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginUmengCodeClickAction extends DebouncingOnClickListener {
    final LoginUmengActivity activity;
    final LoginUmengActivity_ViewBinding binding;

    LoginUmengCodeClickAction(LoginUmengActivity_ViewBinding loginUmengActivity_ViewBinding, LoginUmengActivity loginUmengActivity) {
        this.binding = loginUmengActivity_ViewBinding;
        this.activity = loginUmengActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.getCode(view);
    }
}
