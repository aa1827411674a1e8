/*
 * Whatever option type is picked, starts the recharge dialog activity for a result, passing the
 * chat activity and the fixed values 1001 and 10.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;

import app.chat.dialog.ChatTypeOptionDialog;

class RechargeOptionClickListener implements ChatTypeOptionDialog.OnClickListener {
    final ChatActivity activity;

    RechargeOptionClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypeSelected(int type) {
        RechargeDialogActivity.startForResult(activity, 1001, 10);
    }
}
