/*
 * Sets the pager's scale X to each animated Float while runExitAnimation takes it from 1 back to
 * startScaleX, the thumbnail-to-pager width ratio.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

class ExitScaleXListener implements ValueAnimator.AnimatorUpdateListener {
    final ImageViewActivity activity;

    ExitScaleXListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.mViewPager.setScaleX((Float) valueAnimator.getAnimatedValue());
    }
}
