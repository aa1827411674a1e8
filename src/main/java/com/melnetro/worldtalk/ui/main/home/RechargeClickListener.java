/*
 * Click listener that opens the fragment's main dialog, skipping any click that ClickThrottle
 * reports as a rapid repeat.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.view.View;

import app.util.ClickThrottle;

class RechargeClickListener implements View.OnClickListener {
  final HomeFragment fragment;


  RechargeClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (ClickThrottle.isRapidClick())return;
    fragment.showMainDialog();
  }
}
