/*
 * Listener for the old item's animator in a change animation run by SlideFadeItemAnimator. At
 * start and at end it reports to the owner with the old-item flag set. At end it also resets alpha
 * and both translations, then removes the old holder from changeAnimations before the owner's
 * completion check.
 */
package com.melnetro.worldtalk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

class ChangeAnimatorListener extends AnimatorListenerAdapter {
  final SlideFadeItemAnimator.ChangeInfo info;
  final ViewPropertyAnimator animator;
  final View view;
  final SlideFadeItemAnimator owner;

  ChangeAnimatorListener(SlideFadeItemAnimator owner, SlideFadeItemAnimator.ChangeInfo info,
                         ViewPropertyAnimator animator, View view) {
    this.owner = owner;
    this.info = info;
    this.animator = animator;
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    owner.dispatchChangeStarting(info.oldHolder, true);
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    this.animator.setListener(null);
    view.setAlpha(1);
    view.setTranslationX(0);
    view.setTranslationY(0);
    owner.dispatchChangeFinished(info.oldHolder, true);
    // Removing the holder before dispatchFinishedWhenDone lets that call see changeAnimations
    // without this holder.
    owner.changeAnimations.remove(info.oldHolder);
    owner.dispatchFinishedWhenDone();
  }
}
