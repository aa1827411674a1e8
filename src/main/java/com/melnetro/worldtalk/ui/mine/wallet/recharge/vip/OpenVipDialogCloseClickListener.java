/*
 * Debounced click handler for the dialog's close button; it calls clickOutSize on
 * OpenVipDialogActivity, the same method the back area's handler calls, so both paths behave
 * alike.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenVipDialogCloseClickListener extends DebouncingOnClickListener {

    final OpenVipDialogActivity_ViewBinding binding;
    final OpenVipDialogActivity activity;
    OpenVipDialogCloseClickListener(OpenVipDialogActivity_ViewBinding binding, OpenVipDialogActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickOutSize();
    }
}
