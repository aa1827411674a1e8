/*
 * Forwards a debounced click on the VIP dialog's buy view to OpenVipDialogActivity.buyVIP, holding
 * the view binding and activity it was built with.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.view.View;

class OpenVipDialogBuyClickListener extends butterknife.internal.DebouncingOnClickListener {
    final OpenVipDialogActivity_ViewBinding binding;
    final OpenVipDialogActivity activity;

    OpenVipDialogBuyClickListener(OpenVipDialogActivity_ViewBinding openVipDialogActivity_ViewBinding, OpenVipDialogActivity openVipDialogActivity) {
        this.binding = openVipDialogActivity_ViewBinding;
        this.activity = openVipDialogActivity;
    }

    /**
     * DebouncingOnClickListener calls this only for clicks that pass its debounce, so quick repeat
     * taps do not trigger a second purchase call.
     */
    @Override
    public void doClick(View view) {
        this.activity.buyVIP();
    }
}
