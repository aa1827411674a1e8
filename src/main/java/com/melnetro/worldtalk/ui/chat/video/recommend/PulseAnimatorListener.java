/*
 * Keeps the avatar pulse going: each finished pulse flips the activity's direction flag and starts
 * the next one, giving an endless grow-and-shrink loop that stops only when startPulse finds the
 * size locked.
 */
package com.melnetro.worldtalk.ui.chat.video.recommend;

import android.animation.Animator;

class PulseAnimatorListener implements Animator.AnimatorListener {
    final AnchorRecommendActivity activity;

    PulseAnimatorListener(AnchorRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.pulseAnimator.cancel();
        activity.expanding = !activity.expanding;
        // startPulse builds a new animator each time, so every pulse is a fresh one-shot
        // animation, not a repeating one.
        activity.startPulse(activity.expanding);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
