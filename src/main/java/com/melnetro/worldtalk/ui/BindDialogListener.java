package com.melnetro.worldtalk.ui;

import android.content.Context;

import com.melnetro.worldtalk.ui.bind.BindActivity;

import app.picture.style.PopupController;

class BindDialogListener implements PopupController.onShowLisener {

    final Context context;

    BindDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public void onBindConfirmed() {
        // Confirming opens BindActivity with true and cancelling opens it with false; ignoring
        // does nothing.
        BindActivity.start(context, true);
    }

    @Override
    public void onBindCancelled() {
        BindActivity.start(context, false);
    }

    @Override
    public void onBindIgnored() {

    }
}
