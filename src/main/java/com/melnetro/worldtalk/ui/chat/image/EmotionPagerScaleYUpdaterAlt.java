/*
 * Same effect as EmotionPagerScaleYUpdater: each animated Float becomes the pager's vertical
 * scale.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

class EmotionPagerScaleYUpdaterAlt implements ValueAnimator.AnimatorUpdateListener {
    final ImageEmotionViewActivity activity;

    EmotionPagerScaleYUpdaterAlt(ImageEmotionViewActivity a) {
        this.activity = a;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        activity.mViewPager.setScaleY((float) valueAnimator.getAnimatedValue());
    }
}
