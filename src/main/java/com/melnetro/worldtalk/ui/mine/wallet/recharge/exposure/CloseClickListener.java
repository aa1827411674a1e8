/*
 * Passes a debounced tap on the close icon to ExposureActivity.clickOutSide, which finishes the
 * screen, and keeps the binding beside the target activity.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
  final ExposureActivity_ViewBinding binding;

  final ExposureActivity activity;

  CloseClickListener(ExposureActivity_ViewBinding binding, ExposureActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickOutSide();
  }
}
