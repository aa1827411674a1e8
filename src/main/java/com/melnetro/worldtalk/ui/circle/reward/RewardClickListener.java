/*
 * Debounced click handler for the reward text; each click the base class accepts runs the
 * activity's reward, which checks the balance and sends the selected gift.
 */
package com.melnetro.worldtalk.ui.circle.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RewardClickListener extends DebouncingOnClickListener {
  final CircleRewardActivity_ViewBinding binding;

  final CircleRewardActivity activity;

  RewardClickListener(CircleRewardActivity_ViewBinding binding, CircleRewardActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  
  @Override
  public void doClick(View view) {
    activity.reward();
  }
}
