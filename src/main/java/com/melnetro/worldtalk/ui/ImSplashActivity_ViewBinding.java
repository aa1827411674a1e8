/*
 * Binds the splash's R.id.splash_count view to a click listener built with this binding and the
 * activity, and removes it in unbind. unbind works once; a second call throws because target is
 * already null.
 */
package com.melnetro.worldtalk.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

/**
 * Binds the R.id.splash_count view to skipSplash.
 */
public class ImSplashActivity_ViewBinding implements Unbinder {
    private ImSplashActivity target;

    private View skipView;

    @UiThread
    public ImSplashActivity_ViewBinding(ImSplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImSplashActivity_ViewBinding(final ImSplashActivity target, View source) {
        this.target = target;
        // findRequiredView fails when the view is missing; the string names the bound method in
        // that failure.
        View view = Utils.findRequiredView(source, R.id.splash_count, "method 'skipSplash'");
        skipView = view;
        view.setOnClickListener(new ImSplashSkipClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
