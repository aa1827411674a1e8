package com.melnetro.worldtalk.widget;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ExposureProgressView progressView;

    ProgressUpdateListener(ExposureProgressView exposureProgressView) {
        this.progressView = exposureProgressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float or this cast throws. This gives the fraction of
        // duration elapsed, e.g. a value of 1500 with duration 3000 gives 0.5.
        float percent = (float) animation.getAnimatedValue() / progressView.duration;
        // Scales the fraction by 1000 before adding it to startProcess: 0.5 adds 500, and a full
        // 1.0 adds 1000.
        float plusPro = percent * 1000;
        progressView.setProcess(progressView.startProcess + plusPro);
        progressView.invalidate();
    }

}
