/*
 * Forwards a tap on the container to PersonalRewardActivity2.dismiss(). DebouncingOnClickListener
 * calls doClick and drops rapid repeat clicks.
 */
package com.melnetro.worldtalk.ui.mine.gift;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * <p>
 * Generated code from Butter Knife. Do not modify!
 */
class PersonalRewardActivity2DismissListener extends DebouncingOnClickListener {
  /**
   * Holds the binding that installed it; doClick uses only activity.
   */
  final PersonalRewardActivity2_ViewBinding binding;

  final PersonalRewardActivity2 activity;

  PersonalRewardActivity2DismissListener(PersonalRewardActivity2_ViewBinding binding,
      PersonalRewardActivity2 activity) {
    this.binding = binding;
     this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.dismiss();
  }
}
