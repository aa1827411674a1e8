package com.melnetro.worldtalk.ui.main.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Once the search panel has shrunk to nothing, the dimmed container behind it is hidden.
 */
class SearchPanelHideListener extends AnimatorListenerAdapter {
  final HomeFragment fragment;

  SearchPanelHideListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    if (fragment.rl_search_select_container != null) {
      fragment.rl_search_select_container.setVisibility(View.GONE);
    }
  }
}
