/*
 * Debounced click handler created by the view binding. Butterknife's DebouncingOnClickListener
 * drops rapid repeat taps, and each tap that passes calls cleanPassword on EmalLoginActivity.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmalCleanPasswordClick extends DebouncingOnClickListener {
    final EmalLoginActivity_ViewBinding binding;
    final EmalLoginActivity activity;

    EmalCleanPasswordClick(EmalLoginActivity_ViewBinding binding, EmalLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.cleanPassword();
    }
}
