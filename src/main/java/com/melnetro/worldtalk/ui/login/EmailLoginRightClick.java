/*
 * Debounced ButterKnife click listener that forwards each accepted tap to onLoginRight on the
 * email login activity. The base class filters out repeated taps that come in quick succession.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmailLoginRightClick extends DebouncingOnClickListener {
    final EmalLoginUmengActivity_ViewBinding binding;
    final EmalLoginUmengActivity activity;

    EmailLoginRightClick(EmalLoginUmengActivity_ViewBinding binding, EmalLoginUmengActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onLoginRight();
    }
}
