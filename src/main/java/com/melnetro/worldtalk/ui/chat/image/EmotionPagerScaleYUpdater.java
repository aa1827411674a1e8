/*
 * Applies each animated value as the pager's vertical scale. The animator must produce Float
 * values or the cast fails.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

/**
 * 表情大图动画Y轴缩放
 */
class EmotionPagerScaleYUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ImageEmotionViewActivity activity;

    EmotionPagerScaleYUpdater(ImageEmotionViewActivity a) {
        this.activity = a;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        activity.mViewPager.setScaleY((float) valueAnimator.getAnimatedValue());
    }
}
