/*
 * Sets the pager's absolute Y to each animated Float as runExitAnimation moves it from 0 to
 * translateY, the offset InitialLayoutListener computed.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

class ExitYListener implements ValueAnimator.AnimatorUpdateListener {
    final ImageViewActivity activity;

    ExitYListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.mViewPager.setY((Float) valueAnimator.getAnimatedValue());
    }
}
