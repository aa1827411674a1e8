/*
 * Dialog option handler that closes the dialog and then has the chat screen check the balance
 * before an audio call.
 */
package com.melnetro.worldtalk.ui.chat;

import android.app.Dialog;

import com.melnetro.worldtalk.widget.dialog.CommonDialog;

class DismissAndHandleListener implements CommonDialog.OnDialogOptionClickListener {
    final ChatActivity activity;

    DismissAndHandleListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(Dialog dialog) {
        dialog.dismiss();
        activity.checkBalanceForAudioCall();
    }
}
