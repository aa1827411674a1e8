/*
 * Same effect as EmotionPagerScaleXUpdater: each animated Float becomes the pager's horizontal
 * scale.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

class EmotionPagerScaleXUpdaterAlt implements ValueAnimator.AnimatorUpdateListener {
    final ImageEmotionViewActivity activity;

    EmotionPagerScaleXUpdaterAlt(ImageEmotionViewActivity a) {
        this.activity = a;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        activity.mViewPager.setScaleX((float) valueAnimator.getAnimatedValue());
    }
}
