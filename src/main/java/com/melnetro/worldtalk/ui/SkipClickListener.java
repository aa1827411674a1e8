package com.melnetro.worldtalk.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The splash's skip button. A tap arriving before the debounce resets is dropped, so a double tap
 * calls skipSplash once.
 */
class SkipClickListener extends DebouncingOnClickListener {
    final SplashActivity_ViewBinding binding;
    final SplashActivity activity;

    SkipClickListener(SplashActivity_ViewBinding binding, SplashActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.skipSplash();
    }
}
