/*
 * Debounced click handler for the dialog's back area; it calls clickOutSize on
 * OpenVipDialogActivity, the same method the close button's handler calls, so both paths behave
 * alike.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenVipDialogBackClickListener extends DebouncingOnClickListener {

    final OpenVipDialogActivity_ViewBinding binding;
    final OpenVipDialogActivity activity;
    OpenVipDialogBackClickListener(OpenVipDialogActivity_ViewBinding binding, OpenVipDialogActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.clickOutSize();
    }
}
