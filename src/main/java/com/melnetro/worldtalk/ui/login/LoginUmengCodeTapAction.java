/*
 * Sends debounced taps to LoginUmengActivity.getCode together with the tapped view. The
 * ButterKnife base class blocks a second tap until the first has been dispatched, which keeps
 * rapid repeats from reaching getCode.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginUmengCodeTapAction extends DebouncingOnClickListener {
    final LoginUmengActivity activity;
    final LoginUmengActivity_ViewBinding binding;

    LoginUmengCodeTapAction(LoginUmengActivity_ViewBinding loginUmengActivity_ViewBinding, LoginUmengActivity loginUmengActivity) {
        this.binding = loginUmengActivity_ViewBinding;
        this.activity = loginUmengActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.getCode(view);
    }
}
