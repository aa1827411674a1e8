/*
 * After a successful request, sets the chat controller's status to false and closes the dialog,
 * unless the activity is already destroyed.
 */
package com.melnetro.worldtalk.ui.chat;

import android.app.Dialog;

import app.net.ApiCallback;

class DismissOnSuccessCallback extends ApiCallback<Void> {
    final ChatActivity activity;
    final Dialog dialog;

    DismissOnSuccessCallback(ChatActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);
        // The check keeps a destroyed activity's controller and dialog from being touched after
        // teardown.
        if (!activity.isDestroyed()) {
            activity.chatController.updateStatus(false);
            dialog.dismiss();
        }
    }
}
