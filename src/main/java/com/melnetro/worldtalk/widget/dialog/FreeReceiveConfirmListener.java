/*
 * Confirm-button handler for FreeReceiveDialog. It calls the dialog's confirm callback, if set,
 * and then dismisses, so the callback runs while the dialog is still showing.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.view.View;

final class FreeReceiveConfirmListener implements View.OnClickListener {
    final FreeReceiveDialog dialog;

    FreeReceiveConfirmListener(FreeReceiveDialog freeReceiveDialog) {
        this.dialog = freeReceiveDialog;
    }

    @Override
    public void onClick(View view) {
        FreeReceiveDialog.OnClickLisenter onClickLisenter = dialog.confirmListener;
        if (onClickLisenter != null) {
            onClickLisenter.onConfirm();
        }
        dialog.dismiss();
    }
}
