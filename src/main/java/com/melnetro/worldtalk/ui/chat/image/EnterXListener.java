/*
 * Moves the pager by setting its absolute X to each animated Float, taking it from its current X
 * to 0 during the enter animation.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

class EnterXListener implements ValueAnimator.AnimatorUpdateListener {
    final ImageViewActivity activity;

    EnterXListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.mViewPager.setX((Float) valueAnimator.getAnimatedValue());
    }
}
