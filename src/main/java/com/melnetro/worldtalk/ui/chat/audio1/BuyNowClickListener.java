/*
 * Handles "buy now" in the translation purchase dialog. It closes the activity's dialog, marks the
 * chosen recharge item with fixed order fields and opens the pay-type screen with it.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import android.app.Dialog;

import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.widget.dialog.BuyTranslationDialog;

class BuyNowClickListener implements BuyTranslationDialog.OnDialogBuyNowClickListener {

    final Audio1CallActivity activity;

    BuyNowClickListener(Audio1CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBuyNowClick(Dialog dialog, RechargeSortInfo sortInfo) {

        // Dismisses the activity's `buyDialog` field rather than the `dialog` argument passed in.
        activity.buyDialog.dismiss();

        // The `sortInfo` passed in is changed in place, not copied, before it is handed to
        // `SelectPayTypeActivity`.
        sortInfo.orderType = 5;
        sortInfo.channelLocal = 9;
        SelectPayTypeActivity.start(activity,sortInfo, 1);
    }
}
