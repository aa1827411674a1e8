/*
 * Runs once after the first layout to place the pager over the emotion's original position before
 * the enter animation. It reads the source rectangle from intent extras (left, top, width, height,
 * each defaulting to 0) and measures the pager. It then stores centers, scales and translations on
 * the activity for runEnterAnimation.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.view.ViewTreeObserver;

class EmotionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ImageEmotionViewActivity activity;

    EmotionLayoutListener(ImageEmotionViewActivity a) {
        this.activity = a;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so later layout passes don't reset the pager mid-animation. The pager's
        // size is only valid after layout, which is why this work happens here.
        activity.mViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        //原始表情图片的位置，宽，高
        activity.startLeft = activity.getIntent().getIntExtra("left", 0);
        activity.startTop = activity.getIntent().getIntExtra("top", 0);
        activity.startHeight = activity.getIntent().getIntExtra("height", 0);
        activity.startWidth = activity.getIntent().getIntExtra("width", 0);
        activity.startCenterX = activity.startLeft + activity.startWidth / 2;
        activity.startCenterY = activity.startTop + activity.startHeight / 2;

        int[] totalLocation = new int[2];

        activity.mViewPager.getLocationOnScreen(totalLocation);
        //获取最终图片的高度，宽度，计算缩放比
        activity.viewPagerHeight = activity.mViewPager.getHeight();
        activity.viewPagerWidth = activity.mViewPager.getWidth();
        activity.startScaleX = activity.startWidth / activity.viewPagerWidth;
        activity.startScaleY = activity.startHeight / activity.viewPagerHeight;

        float curCenterX = totalLocation[0] + activity.viewPagerWidth / 2f;
        float curCenterY = totalLocation[1] + activity.viewPagerHeight / 2f;
        //计算平移位置
        activity.translateX = activity.startCenterX - curCenterX;
        activity.translateY = activity.startCenterY - curCenterY;
        //初始化缩放比，移动距离
        activity.mViewPager.setTranslationX(activity.translateX);
        activity.mViewPager.setTranslationY(activity.translateY);
        activity.mViewPager.setScaleX(activity.startScaleX);
        activity.mViewPager.setScaleY(activity.startScaleY);
        activity.runEnterAnimation();
    }
}
