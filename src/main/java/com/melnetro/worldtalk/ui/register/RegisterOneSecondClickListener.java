package com.melnetro.worldtalk.ui.register;

import android.view.View;

import butterknife.a.c_2;

/**
 * Forwards the click, with its view, to onViewClick, the same target RegisterOneFirstClickListener
 * uses.
 */
class RegisterOneSecondClickListener extends c_2 {
  final RegisterOneActivity_ViewBinding binding;
  final RegisterOneActivity activity;

  RegisterOneSecondClickListener(RegisterOneActivity_ViewBinding binding, RegisterOneActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onViewClick(view);
  }
}
