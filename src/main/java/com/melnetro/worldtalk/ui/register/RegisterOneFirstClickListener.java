/*
 * Forwards a click on a view bound in RegisterOneActivity_ViewBinding to the activity's
 * onViewClick, passing the clicked view along. The debouncing base class drops repeat clicks that
 * arrive in quick succession.
 */
package com.melnetro.worldtalk.ui.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterOneFirstClickListener extends DebouncingOnClickListener {
  final RegisterOneActivity_ViewBinding binding;
  final RegisterOneActivity activity;

  RegisterOneFirstClickListener(RegisterOneActivity_ViewBinding binding, RegisterOneActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
