/*
 * Locks and unlocks touch handling around the header slide animation that returns the content to
 * its resting height. On start it stops the parent from intercepting touches and disables the
 * moments list. On end it restores both, syncs the list and may hide the go-top button.
 */
package com.melnetro.worldtalk.ui.mine.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

class HeadAnimatorListener extends AnimatorListenerAdapter {
    final PersonalInfoHeadBehavior behavior;
    final CoordinatorLayout layout;
    final View view;

    HeadAnimatorListener(PersonalInfoHeadBehavior behavior, CoordinatorLayout parent, View child) {
        this.behavior = behavior;
        this.layout = parent;
        this.view = child;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.requestDisallowInterceptTouchEvent(false);
        behavior.recyclerView.setEnabled(true);
        behavior.syncListPosition(view);

        // The go-top button is hidden only once the header has settled at rest, the button is
        // fully scaled in and no hide is already running.
        if ((float) behavior.slideUpAnimator.getAnimatedValue() == behavior.headerHeight && behavior.shadowGoTopView.getScaleX() == 1 && !behavior.shadowHideAnimator.isRunning()) {
            behavior.shadowHideAnimator.start();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

        super.onAnimationStart(animation);
        layout.requestDisallowInterceptTouchEvent(true);
        behavior.recyclerView.setEnabled(false);
        // When the animated value already equals the resting height, the list is reset to its
        // first item.
        if ((float) behavior.slideUpAnimator.getAnimatedValue() == behavior.headerHeight) {
            behavior.recyclerView.scrollToPosition(0);
        }
    }
}
