/*
 * Sets the pager's absolute X to each animated Float as runExitAnimation moves it from 0 to
 * translateX, the offset InitialLayoutListener computed.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

class ExitXListener implements ValueAnimator.AnimatorUpdateListener {
    final ImageViewActivity activity;

    ExitXListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.mViewPager.setX((Float) valueAnimator.getAnimatedValue());
    }
}
