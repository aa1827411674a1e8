package com.melnetro.worldtalk.ui.fans;

import app.net.ApiCallback;

class RemoveFanCallback extends ApiCallback<Void> {
    final RemoveFanDialogListener dialogListener;

    RemoveFanCallback(RemoveFanDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onSucceed(Void result) {
        // Removes by the position captured when the dialog opened, so that row must still be at
        // that index.
        dialogListener.adapter.getData().remove(dialogListener.position);
        dialogListener.adapter.notifyItemRemoved(dialogListener.position);
    }
}
