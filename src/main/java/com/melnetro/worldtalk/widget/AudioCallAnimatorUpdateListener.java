/*
 * Sizes AudioCallView's head view from a value animator: on each frame the animated value becomes
 * both width and height, so the head stays square.
 */
package com.melnetro.worldtalk.widget;

import com.nineoldandroids.animation.ValueAnimator;

class AudioCallAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AudioCallView callView;

    AudioCallAnimatorUpdateListener(AudioCallView callView) {
        this.callView = callView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does, or this unboxing
        // cast throws ClassCastException.
        callView.headView.getLayoutParams().width = (int) animation.getAnimatedValue();
        callView.headView.getLayoutParams().height = (int) animation.getAnimatedValue();
        // Changing layout params alone does not resize the view; a new layout pass is needed on
        // every frame.
        callView.headView.requestLayout();
    }
}
