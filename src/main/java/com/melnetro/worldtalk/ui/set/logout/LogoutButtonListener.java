/*
 * Click listener for the logout-success OK button that passes each click to
 * LogoutSuccessActivity.onClick; the debouncing base class drops repeat clicks that arrive before
 * it re-arms.
 */
package com.melnetro.worldtalk.ui.set.logout;

import android.view.View;

class LogoutButtonListener extends butterknife.internal.DebouncingOnClickListener {
  final LogoutSuccessActivity_ViewBinding binding;
  final LogoutSuccessActivity activity;

  LogoutButtonListener(LogoutSuccessActivity_ViewBinding binding,
      LogoutSuccessActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
