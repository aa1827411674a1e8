/*
 * Opens the recharge dialog when any item of the ban dialog is chosen. The index is ignored, so
 * every item does the same.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;

import app.chat.dialog.BanDialog;

class RechargeClickListener implements BanDialog.OnClickListener {
    final PersonalInfoActivity activity;

    RechargeClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {
        RechargeDialogActivity.start3(activity, 1001, 10);
    }
}
