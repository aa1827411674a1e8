/*
 * Sets the pager's absolute X position (left plus translation) from each animated Float, unlike
 * the plain translation applied during layout.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

/**
 * 表情大图动画X轴平移
 */
class EmotionPagerXUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ImageEmotionViewActivity activity;

    EmotionPagerXUpdater(ImageEmotionViewActivity a) {
        this.activity = a;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        activity.mViewPager.setX((float) valueAnimator.getAnimatedValue());
    }
}
