/*
 * Copies each animated value into the view's alpha field without invalidating, so the new alpha
 * shows only when the view next redraws.
 */
package com.melnetro.worldtalk.widget;

import android.animation.ValueAnimator;

class DragPhotoViewAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    final DragPhotoView view;

    DragPhotoViewAlphaListener(DragPhotoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Integer values.
        view.alpha = (Integer) animation.getAnimatedValue();
    }
}
