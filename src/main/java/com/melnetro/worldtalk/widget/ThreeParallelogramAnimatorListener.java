/*
 * Animator listener that calls resetIcons on the load view it holds each time an attached
 * animation starts. The other animator callbacks keep the adapter's empty defaults.
 */
package com.melnetro.worldtalk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Resets the load view when the animation starts.
 */
class ThreeParallelogramAnimatorListener extends AnimatorListenerAdapter {
    final ThreeParallelogramLoadView view;
    ThreeParallelogramAnimatorListener(ThreeParallelogramLoadView view) {
        super();
        this.view=view;
    }
    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.resetIcons();
    }
}
