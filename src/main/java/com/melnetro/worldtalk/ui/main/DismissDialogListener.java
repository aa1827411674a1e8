/*
 * Handles a CommonDialog option by dismissing the dialog and then setting the GrapChatOverlay
 * singleton's showing flag to false, which keeps that flag in step with the closed dialog.
 */
package com.melnetro.worldtalk.ui.main;

import android.app.Dialog;

import app.picture.style.GrapChatOverlay;

import com.melnetro.worldtalk.widget.dialog.CommonDialog;

class DismissDialogListener implements CommonDialog.OnDialogOptionClickListener {

    final MainActivity activity;

    DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(Dialog dialog) {
        dialog.dismiss();
        GrapChatOverlay.getInstance().setShowing(false);
    }
}
