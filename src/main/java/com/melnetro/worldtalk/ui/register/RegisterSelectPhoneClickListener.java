package com.melnetro.worldtalk.ui.register;

import android.view.View;

import butterknife.a.c_2;

class RegisterSelectPhoneClickListener extends c_2 {
  final RegisterSelectActivity_ViewBinding binding;
  final RegisterSelectActivity activity;

  RegisterSelectPhoneClickListener(RegisterSelectActivity_ViewBinding binding, RegisterSelectActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Every click goes to onPhoneRegister, and the view passed in is not checked.
   */
  @Override
  public void a(View view) {
    activity.onPhoneRegister();
  }
}
