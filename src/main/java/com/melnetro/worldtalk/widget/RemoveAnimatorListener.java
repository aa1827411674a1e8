/*
 * Listener for an item animation in SlideFadeItemAnimator that reports add events. At start it
 * reports an add starting. On cancel it restores full alpha. At end it reports the add finished,
 * removes the holder from addAnimations and then lets the owner check for completion.
 */
package com.melnetro.worldtalk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

class RemoveAnimatorListener extends AnimatorListenerAdapter {
  final SlideFadeItemAnimator owner;
  final RecyclerView.ViewHolder holder;
  final View view;
  final ViewPropertyAnimator animator;

  RemoveAnimatorListener(SlideFadeItemAnimator owner, RecyclerView.ViewHolder holder, View view,
                         ViewPropertyAnimator animator) {
    this.owner = owner;
    this.holder = holder;
    this.view = view;
    this.animator = animator;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    owner.dispatchAddStarting(holder);
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    // Only alpha is restored on cancel; the end handler resets no view properties.
    view.setAlpha(1);
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    this.animator.setListener(null);
    owner.dispatchAddFinished(holder);
    owner.addAnimations.remove(holder);
    owner.dispatchFinishedWhenDone();
  }
}
