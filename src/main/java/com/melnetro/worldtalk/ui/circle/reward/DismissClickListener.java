/*
 * Debounced click handler for the screen's outer container; each click the base class accepts is
 * forwarded to the activity's dismiss, which closes the reward screen.
 */
package com.melnetro.worldtalk.ui.circle.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DismissClickListener extends DebouncingOnClickListener {
  final CircleRewardActivity_ViewBinding binding;

  final CircleRewardActivity activity;

  DismissClickListener(CircleRewardActivity_ViewBinding binding, CircleRewardActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  
  @Override
  public void doClick(View view) {
    activity.dismiss();
  }
}
