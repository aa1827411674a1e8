/*
 * Attaches a click listener, built with this binding and the push splash activity, to the
 * R.id.splash_count view, and detaches it in unbind. unbind may run only once: target is null
 * after it, so a repeat call throws.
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
public class PushSplashActivity_ViewBinding implements Unbinder {
    private PushSplashActivity target;

    private View skipView;

    @UiThread
    public PushSplashActivity_ViewBinding(PushSplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushSplashActivity_ViewBinding(final PushSplashActivity target, View source) {
        this.target = target;
        // Fails if the layout lacks the view; the description string is used in that failure's
        // message.
        View view = Utils.findRequiredView(source, R.id.splash_count, "method 'skipSplash'");
        skipView = view;
        view.setOnClickListener(new PushSplashSkipClickListener(this, target));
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
