/*
 * Click listener for the skip control of PushSplashActivity that forwards each click to
 * skipSplash. The debouncing base drops repeat clicks that arrive in quick succession.
 */
package com.melnetro.worldtalk.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushSplashSkipClickListener extends DebouncingOnClickListener {
    final PushSplashActivity_ViewBinding binding;
    final PushSplashActivity activity;

    PushSplashSkipClickListener(PushSplashActivity_ViewBinding binding, PushSplashActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.skipSplash();
    }
}
