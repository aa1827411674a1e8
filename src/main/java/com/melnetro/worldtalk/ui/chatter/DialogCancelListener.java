/*
 * Dialog option handler that only dismisses the clicked dialog; onOptionClick does not use the
 * stored activity reference.
 */
package com.melnetro.worldtalk.ui.chatter;

import android.app.Dialog;

import com.melnetro.worldtalk.widget.dialog.CommonDialog;

class DialogCancelListener implements CommonDialog.OnDialogOptionClickListener {
    final BecomeChatterActivity activity;

    DialogCancelListener(BecomeChatterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(Dialog dialog) {
        dialog.dismiss();
    }
}
