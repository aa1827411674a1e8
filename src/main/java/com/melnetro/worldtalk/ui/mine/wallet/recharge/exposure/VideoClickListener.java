/*
 * Passes a debounced tap on the watch-video button to ExposureActivity.setVideo, which loads a
 * rewarded video ad.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoClickListener extends DebouncingOnClickListener {
  final ExposureActivity_ViewBinding binding;

  final ExposureActivity activity;

  VideoClickListener(ExposureActivity_ViewBinding binding, ExposureActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setVideo();
  }
}
