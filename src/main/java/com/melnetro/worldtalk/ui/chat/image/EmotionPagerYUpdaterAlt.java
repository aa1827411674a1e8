/*
 * Same effect as EmotionPagerYUpdater: each animated Float becomes the pager's absolute Y
 * position.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

class EmotionPagerYUpdaterAlt implements ValueAnimator.AnimatorUpdateListener {
    final ImageEmotionViewActivity activity;

    EmotionPagerYUpdaterAlt(ImageEmotionViewActivity a) {
        this.activity = a;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        activity.mViewPager.setY((float) valueAnimator.getAnimatedValue());
    }
}
