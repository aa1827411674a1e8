package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;

/**
 * 图片查看大图动画Y轴缩放
 */
class ImageViewPagerScaleYUpdater implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Scales the image viewer's pager vertically with the animated value.
     */
    final ImageViewActivity activity;

    ImageViewPagerScaleYUpdater(ImageViewActivity imageViewActivity) {
        this.activity = imageViewActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce float values, or the cast fails.
        activity.mViewPager.setScaleY((float) valueAnimator.getAnimatedValue());
    }
}
