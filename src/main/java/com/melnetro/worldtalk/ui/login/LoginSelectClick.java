/*
 * Debounced ButterKnife click listener that passes the tapped view itself to loginSelect on
 * LoginUmengActivity, so loginSelect receives whichever view was clicked.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginSelectClick extends DebouncingOnClickListener {
    final LoginUmengActivity_ViewBinding binding;
    final LoginUmengActivity activity;

    LoginSelectClick(LoginUmengActivity_ViewBinding binding, LoginUmengActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.loginSelect(p);
    }
}
