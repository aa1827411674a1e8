/*
 * Listens to the progress fade-in on ExposureActivity. It makes the progress view visible when the
 * fade starts, and starts its own animation once the fade ends.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProgressFadeInListener extends AnimatorListenerAdapter {

    final ExposureActivity activity;

    ProgressFadeInListener(ExposureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.mExposureProgress.startAnimation();

    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Without this, the view could stay hidden while its alpha rises from 0 to 1.
        activity.mExposureProgress.setVisibility(View.VISIBLE);
    }
}
