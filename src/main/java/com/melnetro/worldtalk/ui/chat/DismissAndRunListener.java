/*
 * Dialog option handler that closes the dialog, then asks the chat screen to check the balance for
 * a video call.
 */
package com.melnetro.worldtalk.ui.chat;

import android.app.Dialog;

import com.melnetro.worldtalk.widget.dialog.CommonDialog;

class DismissAndRunListener implements CommonDialog.OnDialogOptionClickListener {
    final ChatActivity activity;

    DismissAndRunListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(Dialog dialog) {
        dialog.dismiss();
        activity.checkBalanceForVideoCall();
    }
}
