/*
 * Copies each Float from the animator into the pager's scale X; runEnterAnimation drives it from
 * startScaleX to 1 over 300 ms.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

class EnterScaleXListener implements ValueAnimator.AnimatorUpdateListener {
    final ImageViewActivity activity;

    EnterScaleXListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.mViewPager.setScaleX((Float) valueAnimator.getAnimatedValue());
    }
}
