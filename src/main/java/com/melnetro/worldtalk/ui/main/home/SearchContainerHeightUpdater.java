/*
 * Animator update listener that copies each animated value into the height of the fragment's
 * search select container and reapplies the layout params so the view lays out again. It does
 * nothing once that view is null. The animator must produce Integer values, because each value is
 * cast to int.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class SearchContainerHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
  final HomeFragment fragment;


  SearchContainerHeightUpdater(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    if (fragment.rlSearchSelectContainerMain == null){
      return;
    }
    ViewGroup.LayoutParams layoutParams = fragment.rlSearchSelectContainerMain.getLayoutParams();
    layoutParams.height = (int) animation.getAnimatedValue();
    fragment.rlSearchSelectContainerMain.setLayoutParams(layoutParams);
  }
}
