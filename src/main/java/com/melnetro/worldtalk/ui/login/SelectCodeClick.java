/*
 * Debounced ButterKnife click listener that calls selectCode() on LoginUmengActivity for each
 * accepted tap. Unlike the loginSelect listeners, it does not pass on the clicked view.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectCodeClick extends DebouncingOnClickListener {
    final LoginUmengActivity_ViewBinding binding;
    final LoginUmengActivity activity;

    SelectCodeClick(LoginUmengActivity_ViewBinding binding, LoginUmengActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.selectCode();
    }
}
