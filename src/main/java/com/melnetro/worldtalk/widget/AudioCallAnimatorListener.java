/*
 * Keeps AudioCallView's head pulse going. Each time an animation run ends while the view is still
 * attached, it cancels the head animator, flips the view's enabled flag and calls
 * startHeadAnimation with the new flag. Runs therefore follow one another until the view leaves
 * the window.
 */
package com.melnetro.worldtalk.widget;

import com.nineoldandroids.animation.Animator;

class AudioCallAnimatorListener implements Animator.AnimatorListener {

    final AudioCallView callView;

    AudioCallAnimatorListener(AudioCallView callView) {
        this.callView = callView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Once the view is detached (the call screen is gone) the pulse stops here.
        if (!callView.isAttachedToWindow()) {
            return;
        }
        callView.headAnimator.cancel();
        // The flag flips on every completed run, so successive calls to startHeadAnimation get
        // true and false in turn.
        callView.enabled = !callView.enabled;
        callView.startHeadAnimation(callView.enabled);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
