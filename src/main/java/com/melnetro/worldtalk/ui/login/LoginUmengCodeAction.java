/*
 * Calls LoginUmengActivity.getCode with the clicked view after ButterKnife's debouncing. A tap is
 * dropped while a previous debounced click is still pending, so a request cannot fire twice from
 * one quick double tap.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginUmengCodeAction extends DebouncingOnClickListener {
    final LoginUmengActivity activity;
    final LoginUmengActivity_ViewBinding binding;

    LoginUmengCodeAction(LoginUmengActivity_ViewBinding loginUmengActivity_ViewBinding, LoginUmengActivity loginUmengActivity) {
        this.binding = loginUmengActivity_ViewBinding;
        this.activity = loginUmengActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.getCode(view);
    }
}
