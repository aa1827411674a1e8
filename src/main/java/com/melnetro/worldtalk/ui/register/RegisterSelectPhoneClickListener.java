/*
 * Forwards a debounced click on the phone option to RegisterSelectActivity.onPhoneRegister,
 * without checking which view was clicked.
 */
package com.melnetro.worldtalk.ui.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSelectPhoneClickListener extends DebouncingOnClickListener {
  final RegisterSelectActivity_ViewBinding binding;
  final RegisterSelectActivity activity;

  RegisterSelectPhoneClickListener(RegisterSelectActivity_ViewBinding binding, RegisterSelectActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onPhoneRegister();
  }
}
