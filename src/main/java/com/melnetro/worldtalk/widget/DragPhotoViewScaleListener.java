/*
 * Applies each animated Float to the view's scale; unlike the alpha and translation listeners, it
 * invalidates, asking for a redraw on each frame.
 */
package com.melnetro.worldtalk.widget;

import android.animation.ValueAnimator;

class DragPhotoViewScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final DragPhotoView view;

    DragPhotoViewScaleListener(DragPhotoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.scale = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
