/*
 * Computes the geometry ImageViewActivity needs both to grow its pager out of the tapped thumbnail
 * and later to shrink it back. The thumbnail rectangle comes from the extras that start wrote, and
 * the pager is measured in screen coordinates. The results are stored on the activity for
 * runExitAnimation.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.view.ViewTreeObserver;

class InitialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ImageViewActivity activity;

    InitialLayoutListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    // Places the pager over the tapped thumbnail, then animates it to full size.
    @Override
    public void onGlobalLayout() {
        // Global layout fires on every layout pass; removing the listener first keeps later passes
        // from resetting the pager and restarting the animation.
        this.activity.mViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.activity.startLeft = this.activity.getIntent().getIntExtra("left", 0);
        this.activity.startTop = this.activity.getIntent().getIntExtra("top", 0);
        this.activity.startHeight = this.activity.getIntent().getIntExtra("height", 0);
        this.activity.startWidth = this.activity.getIntent().getIntExtra("width", 0);
        // Missing extras read as 0. Example: a thumbnail at left 100, top 400, sized 200 x 200,
        // gives centre (200, 500).
        this.activity.startCenterX = this.activity.startLeft + (this.activity.startWidth / 2);
        this.activity.startCenterY = this.activity.startTop + (this.activity.startHeight / 2);
        int[] iArr = new int[2];
        this.activity.mViewPager.getLocationOnScreen(iArr);
        this.activity.viewPagerHeight = this.activity.mViewPager.getHeight();
        this.activity.viewPagerWidth = this.activity.mViewPager.getWidth();
        // Against a 1080 x 1920 pager at (0, 0) this is 0.185 by 0.104; a zero-sized pager makes
        // these floats infinite or NaN.
        this.activity.startScaleX = ((float) this.activity.startWidth) / this.activity.viewPagerWidth;
        this.activity.startScaleY = ((float) this.activity.startHeight) / this.activity.viewPagerHeight;
        // Scaling pivots on the view's centre by default, so moving the centre is enough: 200 -
        // 540 = -340 and 500 - 960 = -460.
        this.activity.translateX = ((float) this.activity.startCenterX) - (((float) iArr[0]) + (this.activity.viewPagerWidth / 2.0f));
        this.activity.translateY = ((float) this.activity.startCenterY) - (((float) iArr[1]) + (this.activity.viewPagerHeight / 2.0f));
        this.activity.mViewPager.setTranslationX(this.activity.translateX);
        this.activity.mViewPager.setTranslationY(this.activity.translateY);
        this.activity.mViewPager.setScaleX(this.activity.startScaleX);
        this.activity.mViewPager.setScaleY(this.activity.startScaleY);
        this.activity.runEnterAnimation();
    }
}
