/*
 * Click listener for the skip control of ImSplashActivity that forwards each click to the
 * activity's skipSplash. Its ButterKnife debouncing base drops repeat clicks that arrive in quick
 * succession.
 */
package com.melnetro.worldtalk.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImSplashSkipClickListener extends DebouncingOnClickListener {
    final ImSplashActivity_ViewBinding binding;
    final ImSplashActivity activity;

    ImSplashSkipClickListener(ImSplashActivity_ViewBinding binding, ImSplashActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.skipSplash();
    }
}
