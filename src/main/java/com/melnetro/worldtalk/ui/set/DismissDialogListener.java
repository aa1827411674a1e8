/*
 * Dialog option handler that dismisses the dialog passed to it, whichever dialog it is attached
 * to.
 */
package com.melnetro.worldtalk.ui.set;

import android.app.Dialog;

import com.melnetro.worldtalk.widget.dialog.CommonDialog;

class DismissDialogListener implements CommonDialog.OnDialogOptionClickListener {

    final SettingActivity activity;

    DismissDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(Dialog dialog) {
        dialog.dismiss();
    }
}
