/*
 * Sets the pager's absolute Y position (top plus translation) from each animated Float, unlike the
 * plain translation applied during layout.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

/**
 * 表情大图动画Y轴渐变
 */
class EmotionPagerYUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ImageEmotionViewActivity activity;

    EmotionPagerYUpdater(ImageEmotionViewActivity a) {
        this.activity = a;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        activity.mViewPager.setY((float) valueAnimator.getAnimatedValue());
    }
}
