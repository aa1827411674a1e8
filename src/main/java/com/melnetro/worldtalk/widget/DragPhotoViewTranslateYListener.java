/*
 * Writes each animated Float into the view's translateY without invalidating; the tap runnable
 * reports taps only while this is 0.
 */
package com.melnetro.worldtalk.widget;

import android.animation.ValueAnimator;

class DragPhotoViewTranslateYListener implements ValueAnimator.AnimatorUpdateListener {
    final DragPhotoView view;

    DragPhotoViewTranslateYListener(DragPhotoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.translateY = (Float) animation.getAnimatedValue();
    }
}
