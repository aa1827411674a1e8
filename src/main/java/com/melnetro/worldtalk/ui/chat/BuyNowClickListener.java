/*
 * Turns a buy-now tap in the translation purchase dialog into a payment flow: the chosen recharge
 * item gets fixed order type and channel values, then the pay-type picker opens from the chat
 * activity with the value 1001.
 */
package com.melnetro.worldtalk.ui.chat;

import android.app.Dialog;

import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.widget.dialog.BuyTranslationDialog;

class BuyNowClickListener implements BuyTranslationDialog.OnDialogBuyNowClickListener {

    final ChatActivity activity;

    BuyNowClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override public void onBuyNowClick(Dialog dialog, RechargeSortInfo sortInfo) {
        // The dialog's own RechargeSortInfo object is changed in place, so it keeps these values
        // after the tap.
        sortInfo.orderType = 5;
        sortInfo.channelLocal = 9;
        SelectPayTypeActivity.start(activity, sortInfo, 1001);
    }
}
