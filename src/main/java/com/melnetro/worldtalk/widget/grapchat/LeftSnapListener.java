/*
 * Does its only work when the snap animation ends: it writes x 0 and the button's current top into
 * the static savedPosition array in FloatingGrapChat.
 */
package com.melnetro.worldtalk.widget.grapchat;

import android.animation.Animator;
import android.view.View;

/**
 * Remembers the left-edge position once the floating button has snapped there.
 */
class LeftSnapListener implements Animator.AnimatorListener {

    final View view;
    final FloatingGrapChat owner;

    LeftSnapListener(FloatingGrapChat floatingGrapChat, View floatButton) {
        this.owner = floatingGrapChat;
        this.view = floatButton;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        FloatingGrapChat.savedPosition[0] = 0;
        // getTop gives the layout top, so any translationY is not part of the stored y.
        FloatingGrapChat.savedPosition[1] = view.getTop();
    }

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
