/*
 * Sends each click that gets past debouncing to the activity's editState together with the clicked
 * view; the binding and activity are set once at construction.
 */
package com.melnetro.worldtalk.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditStateButtonListener extends DebouncingOnClickListener {
  final PersonalInfoActivity_ViewBinding binding;

  final PersonalInfoActivity activity;

  EditStateButtonListener(PersonalInfoActivity_ViewBinding binding, PersonalInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.editState(view);
  }
}
