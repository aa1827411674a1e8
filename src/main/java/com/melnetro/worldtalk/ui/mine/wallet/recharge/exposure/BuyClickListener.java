/*
 * Passes a debounced tap on the buy button to ExposureActivity.buyCount, keeping the binding that
 * wired it next to the target activity.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyClickListener extends DebouncingOnClickListener {
  final ExposureActivity_ViewBinding binding;

  final ExposureActivity activity;

  BuyClickListener(ExposureActivity_ViewBinding binding, ExposureActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.buyCount();
  }
}
