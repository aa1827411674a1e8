/*
 * Confirm-option handler that passes the activity's dialogConfirmData to handleDialogConfirm and
 * then dismisses the dialog.
 */
package com.melnetro.worldtalk.ui.main;

import android.app.Dialog;

import com.melnetro.worldtalk.widget.dialog.CommonDialog;

class MainDialogConfirmListener implements CommonDialog.OnDialogOptionClickListener {

    final MainActivity activity;

    MainDialogConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(Dialog dialog) {
        // The field is read at click time, so a value set after construction is the one used.
        activity.handleDialogConfirm(activity.dialogConfirmData);
        dialog.dismiss();
    }
}
