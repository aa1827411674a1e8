/*
 * RxJava consumer that hands each RechargeSortInfo it receives to OpenVipActivity.showPrice, so
 * the activity's price display follows whatever stream it is subscribed to.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import com.melnetro.worldtalk.data.RechargeSortInfo;

import io.reactivex.functions.Consumer;

class OpenVipInfoConsumer implements Consumer<RechargeSortInfo> {
    final OpenVipActivity activity;

    OpenVipInfoConsumer(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(RechargeSortInfo info) throws Exception {
        activity.showPrice(info);
    }
}
