/*
 * Listener attached to one RecyclerView item's ViewPropertyAnimator for a SlideFadeItemAnimator.
 * When the animation starts, it reports a remove as starting. When it ends, it undoes the fade and
 * slide, reports the remove finished, drops the holder from the owner's removeAnimations and lets
 * the owner check for overall completion.
 */
package com.melnetro.worldtalk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

class AddAnimatorListener extends AnimatorListenerAdapter {
  final RecyclerView.ViewHolder holder;
  final ViewPropertyAnimator animator;
  final View view;
  final SlideFadeItemAnimator owner;

  AddAnimatorListener(final SlideFadeItemAnimator owner, RecyclerView.ViewHolder holder, ViewPropertyAnimator animator, View view) {
    this.owner = owner;
    this.holder = holder;
    this.animator = animator;
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    owner.dispatchRemoveStarting(holder);
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // A view's ViewPropertyAnimator is reused, so clearing the listener keeps later animations on
    // this view from calling back here.
    this.animator.setListener(null);
    view.setAlpha(1);
    view.setTranslationX(0);
    owner.dispatchRemoveFinished(holder);
    owner.removeAnimations.remove(holder);
    owner.dispatchFinishedWhenDone();
  }
}
