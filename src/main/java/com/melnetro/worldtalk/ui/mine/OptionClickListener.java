/*
 * Calls the activity's onClickOption for each click that Butter Knife's debouncing lets through;
 * both held references are set once in the constructor.
 */
package com.melnetro.worldtalk.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OptionClickListener extends DebouncingOnClickListener {
  final PersonalInfoActivity_ViewBinding binding;

  final PersonalInfoActivity activity;

  OptionClickListener(PersonalInfoActivity_ViewBinding binding, PersonalInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickOption();
  }
}
