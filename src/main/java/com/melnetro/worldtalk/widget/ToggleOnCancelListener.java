package com.melnetro.worldtalk.widget;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.Animator;

class ToggleOnCancelListener implements Animator.AnimatorListener {

    final VideoCallView5 videoView;
    final ValueAnimator animator;

    ToggleOnCancelListener(VideoCallView5 videoCallView5, ValueAnimator animator) {
        this.videoView = videoCallView5;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Once the view is detached (the call screen is gone) the pulse stops here.
        if (!videoView.isAttachedToWindow()) {
            return;
        }
        // Cancels the held animator first, then inverts interactive and animates toward the new
        // value. Each call flips the state, so two calls return to where it started.
        animator.cancel();
        videoView.interactive = !videoView.interactive;
        videoView.animateTrans(videoView.interactive);

    }

    /**
     * The remaining callbacks do nothing.
     */
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
