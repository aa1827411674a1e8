/*
 * Click handler for the delete-fans confirm button. It dismisses the dialog first and then calls
 * the dialog's confirm callback, if one was set.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.view.View;

final class DeleteFansConfirmListener implements View.OnClickListener {
    final DeleteFansDialog dialog;

    DeleteFansConfirmListener(DeleteFansDialog deleteFansDialog) {
        this.dialog = deleteFansDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The listener is read at click time, so one set after the dialog was shown is still used.
        DeleteFansDialog.OnClickLisenter onClickLisenter = dialog.listener;
        if (onClickLisenter != null) {
            onClickLisenter.onConfirm();
        }
    }
}
