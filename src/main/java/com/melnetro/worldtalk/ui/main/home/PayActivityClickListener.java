/*
 * Handles the award bag dialog's click. Rapid repeats are ignored, and with no stored pay
 * activities the click does nothing. Otherwise it builds a RechargeSortInfo from the first stored
 * activity's price, US price and product code. It then starts the pay type screen with request
 * code 1001, which the result handler must match.
 */
package com.melnetro.worldtalk.ui.main.home;

import com.melnetro.worldtalk.data.PayactivitysInfo;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.widget.dialog.AwardBagDialog;

import app.util.ClickThrottle;

class PayActivityClickListener implements AwardBagDialog.OnClickLisenter {
  final HomeFragment fragment;


  PayActivityClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick() {
    if (ClickThrottle.isRapidClick())return;
    if (fragment.payActivities != null && fragment.payActivities.size() > 0) {
      PayactivitysInfo payactivitysInfo = (PayactivitysInfo) fragment.payActivities.get(0);
      RechargeSortInfo rechargeInfo = new RechargeSortInfo();
      rechargeInfo.price = payactivitysInfo.getPrice();
      rechargeInfo.usPrice = payactivitysInfo.getUsPrice();
      rechargeInfo.code = payactivitysInfo.getProductCode();
      // Order type, type and local channel take these fixed values for every activity.
      rechargeInfo.orderType = 6;
      rechargeInfo.type = 6;
      rechargeInfo.channelLocal = 26;
      SelectPayTypeActivity.start(fragment.getActivity(), rechargeInfo, 1001);
    }

  }
}
