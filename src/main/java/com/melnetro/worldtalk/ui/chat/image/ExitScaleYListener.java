/*
 * Sets the pager's scale Y to each animated Float while runExitAnimation takes it from 1 back to
 * startScaleY, the thumbnail-to-pager height ratio.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

class ExitScaleYListener implements ValueAnimator.AnimatorUpdateListener {
    final ImageViewActivity activity;

    ExitScaleYListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.mViewPager.setScaleY((Float) valueAnimator.getAnimatedValue());
    }
}
