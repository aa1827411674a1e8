package com.melnetro.worldtalk.ui;

import android.content.Context;

import com.melnetro.worldtalk.ui.bind.BindActivity;


/**
 * Answers of the bind-account prompt. (It named PopupController.onShowLisener as its interface,
 * which has other methods; no interface with these three exists.)
 */
class BindDialogListener {

    final Context context;

    BindDialogListener(Context context) {
        this.context = context;
    }

    public void onBindConfirmed() {
        // Confirming opens BindActivity with true and cancelling opens it with false; ignoring
        // does nothing.
        BindActivity.start(context, true);
    }

    public void onBindCancelled() {
        BindActivity.start(context, false);
    }

    public void onBindIgnored() {

    }
}
