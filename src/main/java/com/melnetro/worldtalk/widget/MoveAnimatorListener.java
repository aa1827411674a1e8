/*
 * Listener for an item's move animation in SlideFadeItemAnimator. It reports the move starting to
 * the owner. On cancel it snaps back only the axes that were offset. On end it reports the move
 * finished, drops the holder from moveAnimations and then lets the owner check for completion.
 */
package com.melnetro.worldtalk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

class MoveAnimatorListener extends AnimatorListenerAdapter {
  final View view;
  final int fromX;
  final SlideFadeItemAnimator owner;
  private final int fromY;
  private final ViewPropertyAnimator animator;
  final RecyclerView.ViewHolder holder;

  MoveAnimatorListener(SlideFadeItemAnimator owner, RecyclerView.ViewHolder holder, int fromX,
                       View view, int fromY, ViewPropertyAnimator animator) {
    this.owner = owner;
    this.holder = holder;
    this.fromX = fromX;
    this.view = view;
    this.fromY = fromY;
    this.animator = animator;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    owner.dispatchMoveStarting(holder);
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    // A from value of 0 means that axis never moved, so its translation is left alone.
    if (fromX != 0) view.setTranslationX(0);
    if (fromY != 0) view.setTranslationY(0);
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // The end handler does not reset translation; only a cancel snaps the view back.
    this.animator.setListener(null);
    owner.dispatchMoveFinished(holder);
    owner.moveAnimations.remove(holder);
    owner.dispatchFinishedWhenDone();
  }
}
