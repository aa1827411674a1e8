/*
 * Resizes the head image to a square whose side is the animator's current value, requesting layout
 * each frame so the pulse visibly grows and shrinks.
 */
package com.melnetro.worldtalk.widget;

import com.nineoldandroids.animation.ValueAnimator;

class VideoCallView3AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final VideoCallView3 view;

    VideoCallView3AnimatorUpdateListener(VideoCallView3 view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; width and height share the same value, which
        // keeps the image square.
        view.ivHead.getLayoutParams().width = (Integer) animation.getAnimatedValue();
        view.ivHead.getLayoutParams().height = (Integer) animation.getAnimatedValue();
        view.ivHead.requestLayout();
    }
}
