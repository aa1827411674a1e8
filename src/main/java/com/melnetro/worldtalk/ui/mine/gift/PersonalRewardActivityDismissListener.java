/*
 * Forwards a tap on the container to PersonalRewardActivity.dismiss(). DebouncingOnClickListener
 * calls doClick and drops rapid repeat clicks.
 */
package com.melnetro.worldtalk.ui.mine.gift;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * <p>
 * Generated code from Butter Knife. Do not modify!
 */
class PersonalRewardActivityDismissListener extends DebouncingOnClickListener {
  /**
   * Holds the binding that installed it; doClick uses only activity.
   */
  final PersonalRewardActivity_ViewBinding binding;

  final PersonalRewardActivity activity;

  PersonalRewardActivityDismissListener(PersonalRewardActivity_ViewBinding binding,
      PersonalRewardActivity activity) {
    this.binding = binding;
     this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.dismiss();
  }
}
