package com.melnetro.worldtalk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ProgressAnimatorListener extends AnimatorListenerAdapter {

    final ExposureProgressView progressView;

    ProgressAnimatorListener(ExposureProgressView exposureProgressView) {
        this.progressView = exposureProgressView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // onAnimationEnd also runs after the animator is cancelled, so onProgressEnd is reported
        // for cancelled runs too. The listener itself is optional.
        if (progressView.listener != null) {
            progressView.listener.onAnimatorEnd();
        }
    }
}
