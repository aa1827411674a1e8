/*
 * Same effect as EmotionPagerXUpdater: each animated Float becomes the pager's absolute X
 * position.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

class EmotionPagerXUpdaterAlt implements ValueAnimator.AnimatorUpdateListener {
    final ImageEmotionViewActivity activity;

    EmotionPagerXUpdaterAlt(ImageEmotionViewActivity a) {
        this.activity = a;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        activity.mViewPager.setX((float) valueAnimator.getAnimatedValue());
    }
}
