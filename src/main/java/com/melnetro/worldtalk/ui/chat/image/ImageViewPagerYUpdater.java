package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

/**
 * 图片查看大图动画Y轴渐变
 */
class ImageViewPagerYUpdater implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Moves the image viewer's pager to the animated absolute Y.
     */
    final ImageViewActivity activity;

    ImageViewPagerYUpdater(ImageViewActivity imageViewActivity) {
        this.activity = imageViewActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce float values, or the cast fails.
        activity.mViewPager.setY((float) valueAnimator.getAnimatedValue());
    }
}
