/*
 * Passes each animator tick to QMUILoadingView: the animated integer becomes the spoke frame, and
 * the view is redrawn.
 */
package com.melnetro.worldtalk.widget.loading;

import android.animation.ValueAnimator;

class LoadingUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final QMUILoadingView view;

    LoadingUpdateListener(QMUILoadingView loadingView) {
        view = loadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The frame runs from 0 to 11, and onDraw turns it into a rotation of frame × 30 degrees.
        view.frame = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        view.invalidate();
    }
}
