/*
 * Shows the signal view's animation view only while its animation runs. It becomes visible when
 * the animator starts and GONE when it ends, taking no layout space in between.
 */
package com.melnetro.worldtalk.utils.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SignalVisibilityListener extends AnimatorListenerAdapter {
    final InternalSignalView signalView;

    SignalVisibilityListener(InternalSignalView signalView) {
        this.signalView = signalView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        signalView.animationView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        signalView.animationView.setVisibility(View.VISIBLE);
    }
}
