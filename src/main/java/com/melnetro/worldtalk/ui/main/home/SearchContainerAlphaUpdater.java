package com.melnetro.worldtalk.ui.main.home;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.ViewGroup;

import app.util.DensityUtils;

class SearchContainerAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
  final HomeFragment fragment;


  SearchContainerAlphaUpdater(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    if (fragment.rlSearchSelectContainerMain == null || fragment.rl_search_select_container == null)return;
    ViewGroup.LayoutParams layoutParams = fragment.rlSearchSelectContainerMain.getLayoutParams();
    layoutParams.height = (int) animation.getAnimatedValue();
    fragment.rlSearchSelectContainerMain.setLayoutParams(layoutParams);
    // The 1.0f forces float division. For example, 150 px of a 300 px panel gives 0x4C * 0.5, which
    // truncates to 38, and that value is used as the alpha of the open panel's #4C000000 background.
    fragment.rl_search_select_container.setBackgroundColor(Color.argb((int) (0x4C * (1.0f * layoutParams.height / DensityUtils.dip2px(fragment.getContext(), fragment.searchPanelHeight))), 0, 0, 0));
  }
}
