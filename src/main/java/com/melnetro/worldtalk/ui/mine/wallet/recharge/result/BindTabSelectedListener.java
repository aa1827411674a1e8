/*
 * Switches the form between phone and email input as tabs change; only selection matters here, so
 * unselect and reselect do nothing.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.result;

import com.google.android.material.tabs.TabLayout;

class BindTabSelectedListener implements TabLayout.OnTabSelectedListener {
  final RechargeResultNewUserActivity activity;

  BindTabSelectedListener(RechargeResultNewUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Position 0 shows the phone row; every other position shows the email field.
    if (tab.getPosition() == 0) {
      activity.showPhoneBinding();
    } else {
      activity.showEmailBinding();
    }
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }
}
