/*
 * A debouncing ButterKnife listener on the manage button that hands each click to the activity's
 * onClick; there the view id selects entering or leaving edit mode.
 */
package com.melnetro.worldtalk.ui.enotion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManageClickListener extends DebouncingOnClickListener {
  final EmotionDealActivity_ViewBinding binding;
  final EmotionDealActivity activity;

  ManageClickListener(EmotionDealActivity_ViewBinding emotionDealActivity_ViewBinding, EmotionDealActivity emotionDealActivity) {
    this.binding = emotionDealActivity_ViewBinding;
    this.activity = emotionDealActivity;
  }

  /**
   * Runs only for clicks that pass the debounce, and then the activity's own rapid-click check.
   */
  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
