/*
 * Passes a debounced tap on the outer container to ExposureActivity.clickOutSide, so tapping
 * outside the content closes the screen.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OutsideClickListener extends DebouncingOnClickListener {
  final ExposureActivity_ViewBinding binding;

  final ExposureActivity activity;

  OutsideClickListener(ExposureActivity_ViewBinding binding, ExposureActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickOutSide();
  }
}
