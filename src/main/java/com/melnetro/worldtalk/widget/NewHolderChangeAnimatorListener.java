/*
 * An animation listener that reports the start and end of a changed item's incoming view to the
 * owning SlideFadeItemAnimator. When the animation ends, it restores the view.
 */
package com.melnetro.worldtalk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Listener for the new holder's view animation of an item change.
 */
class NewHolderChangeAnimatorListener extends AnimatorListenerAdapter {

    final SlideFadeItemAnimator owner;
    final SlideFadeItemAnimator.ChangeInfo changeInfo;
    final ViewPropertyAnimator animator;
    final View view;

    NewHolderChangeAnimatorListener(SlideFadeItemAnimator owner, SlideFadeItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimator animator,
                                    View view) {
        this.owner = owner;
        this.changeInfo = changeInfo;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Detaching first keeps this listener from firing again when the view's animator is reused
        // for another run.
        this.animator.setListener(null);
        // Alpha and translation go back to rest, so a recycled view is not drawn faded or shifted.
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        owner.notifyChangeFinished(changeInfo.newHolder, false);
        // The holder leaves changeAnimations before dispatchFinishedIfDone is called, so that call
        // sees the map without it.
        owner.changeAnimations.remove(changeInfo.newHolder);
        owner.dispatchFinishedIfDone();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        owner.notifyChangeStarting(changeInfo.newHolder, false);
    }
}
