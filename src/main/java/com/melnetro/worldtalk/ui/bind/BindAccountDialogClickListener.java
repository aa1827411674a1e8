/*
 * A debounced click handler that passes the clicked view to the account-bind dialog's
 * onBindAccountViewClick.
 */
package com.melnetro.worldtalk.ui.bind;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindAccountDialogClickListener extends DebouncingOnClickListener {
    final BindAccountDialogActivity_ViewBinding binding;
    final BindAccountDialogActivity activity;

    BindAccountDialogClickListener(BindAccountDialogActivity_ViewBinding binding, BindAccountDialogActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // This is reached only through DebouncingOnClickListener, which drops clicks that arrive
        // while the previous one is still being handled.
        activity.onBindAccountViewClick(view);
    }
}
