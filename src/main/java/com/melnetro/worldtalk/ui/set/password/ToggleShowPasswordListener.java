/*
 * Click listener for the show-password text that calls
 * ResetPasswordActivity.toggleShowHidePassword; the debouncing base drops repeat clicks that
 * arrive before it re-arms.
 */
package com.melnetro.worldtalk.ui.set.password;

import android.view.View;

class ToggleShowPasswordListener extends butterknife.internal.DebouncingOnClickListener {
  final ResetPasswordActivity_ViewBinding binding;
  final ResetPasswordActivity activity;

  ToggleShowPasswordListener(ResetPasswordActivity_ViewBinding binding,
      ResetPasswordActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.toggleShowHidePassword();
  }
}
