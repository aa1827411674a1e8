/*
 * Reacts to the buy-now button of the translation purchase dialog by closing the activity's
 * buyDialog and opening SelectPayTypeActivity for the chosen price entry.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import android.app.Dialog;

import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.widget.dialog.BuyTranslationDialog;

class PayDialogBuyNowListener implements BuyTranslationDialog.OnDialogBuyNowClickListener {

    final VideoCallActivity5 activity;

    PayDialogBuyNowListener(VideoCallActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public void onBuyNowClick(Dialog booking, RechargeSortInfo sortInfo) {
        activity.buyDialog.dismiss();
        // The passed sortInfo is changed in place before it is handed to
        // SelectPayTypeActivity.start together with 1.
        sortInfo.orderType = 5;
        sortInfo.channelLocal = 9;
        SelectPayTypeActivity.start(activity, sortInfo, 1);
    }
}
