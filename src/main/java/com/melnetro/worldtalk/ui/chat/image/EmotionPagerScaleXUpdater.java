/*
 * Applies each animated value as the pager's horizontal scale. The animator must produce Float
 * values or the cast fails.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

/**
 * 表情大图动画X轴缩放
 */
class EmotionPagerScaleXUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ImageEmotionViewActivity activity;

    EmotionPagerScaleXUpdater(ImageEmotionViewActivity a) {
        this.activity = a;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        activity.mViewPager.setScaleX((float) valueAnimator.getAnimatedValue());
    }
}
