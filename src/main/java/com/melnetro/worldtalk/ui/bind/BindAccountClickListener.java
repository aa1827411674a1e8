/*
 * A debounced click handler that forwards taps to the account-bind dialog's
 * onBindAccountViewClick, which receives the clicked view.
 */
package com.melnetro.worldtalk.ui.bind;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindAccountClickListener extends DebouncingOnClickListener {
    final BindAccountDialogActivity_ViewBinding binding;
    final BindAccountDialogActivity activity;

    BindAccountClickListener(BindAccountDialogActivity_ViewBinding binding, BindAccountDialogActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only when its debounce lets the click through,
        // so quick repeated taps do not all reach the activity.
        activity.onBindAccountViewClick(view);
    }
}
