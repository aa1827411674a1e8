package com.melnetro.worldtalk.widget;

import android.animation.ValueAnimator;

/**
 * Resizes the head image to a square whose side is the animator's current Integer value,
 * requesting layout on every frame.
 */
class VideoCallViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final VideoCallView view;

    VideoCallViewAnimatorUpdateListener(VideoCallView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.ivHead.getLayoutParams().width = (Integer) animation.getAnimatedValue();
        view.ivHead.getLayoutParams().height = (Integer) animation.getAnimatedValue();
        view.ivHead.requestLayout();
    }
}
