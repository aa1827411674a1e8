/*
 * When the Huawei pay helper reports an order to supplement, builds a new SelectPayTypePresenter
 * with all three constructor arguments null. It then asks that presenter to verify the
 * subscription, passing the activity and the given result and order id.
 */
package com.melnetro.worldtalk.ui.main;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypePresenter;

import iap.hms.pay.client.common.HuaweiPayHelper;

class RechargeOrderCallback implements HuaweiPayHelper.SupplementHwOrderInterface {

    final MainActivity activity;

    RechargeOrderCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSupplementOrder(String iapResult, String orderId) {
        SelectPayTypePresenter presenter = new SelectPayTypePresenter(null, null, null);
        presenter.verifyHuaweiSubscription(activity, iapResult, orderId);
    }
}
