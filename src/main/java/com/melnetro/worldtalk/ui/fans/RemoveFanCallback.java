package com.melnetro.worldtalk.ui.fans;

import app.net.ApiCallback;

class RemoveFanCallback extends ApiCallback<Void> {
    final RemoveFanDialogListener dialogListener;

    RemoveFanCallback(RemoveFanDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onSucceed(Void result) {
        // Removes the row the dialog was opened for, wherever it now sits in the list.
        int index = dialogListener.adapter.getData().indexOf(dialogListener.fansInfo);
        if (index < 0) {
            return;
        }
        dialogListener.adapter.getData().remove(index);
        dialogListener.adapter.notifyItemRemoved(index);
    }
}
