/*
 * Binding that routes clicks on the splash_count view to SplashActivity.skipSplash and removes
 * that listener on unbind.
 */
package com.melnetro.worldtalk.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // The window's decor view is used as the root, so the view is looked up anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        skipView.setOnClickListener(null);
        skipView = null;

    }

    private View skipView;

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that names skipSplash when the layout has no
        // splash_count view.
        view = Utils.findRequiredView(source, R.id.splash_count, "method 'skipSplash'");
        skipView = view;
        view.setOnClickListener(new SkipClickListener(this, target));
    }
}
