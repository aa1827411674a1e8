/*
 * Shows the password clear button only while password login is active, the field has focus and it
 * holds text, and hides it otherwise. When password login is off, focus changes leave the button
 * untouched.
 */
package com.melnetro.worldtalk.ui.register;

import android.text.TextUtils;
import android.view.View;

class RegisterFocusListener implements View.OnFocusChangeListener {
  final RegisterOneActivity activity;

  RegisterFocusListener(RegisterOneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (activity.passwordLogin) {
      boolean isClean = !TextUtils.isEmpty(activity.etLoginPassword.getText().toString()) && hasFocus;
      activity.mCleanPassword.setVisibility(isClean ? View.VISIBLE : View.INVISIBLE);
    }
  }
}
