/*
 * Handles the end of ReboundScrollView's rebound animation. It reads the stored drag offset and
 * calls the top callback when the offset is positive or the bottom callback when it is negative,
 * then sets the offset back to zero.
 */
package com.melnetro.worldtalk.widget;

import android.view.animation.Animation;

class ReboundAnimationListener implements Animation.AnimationListener {

    final ReboundScrollView scrollView;

    ReboundAnimationListener(ReboundScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (scrollView.reboundEndListener != null) {
            if (scrollView.offsetY > 0) {
                scrollView.reboundEndListener.onTopRebound();
            }
            if (scrollView.offsetY < 0) {
                scrollView.reboundEndListener.onBottomRebound();
            }
            // The offset is reset only when a listener is set; without one, the value stays until
            // the next release overwrites it.
            scrollView.offsetY = 0;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
