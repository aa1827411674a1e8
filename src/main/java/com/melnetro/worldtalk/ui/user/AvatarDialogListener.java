package com.melnetro.worldtalk.ui.user;

import app.chat.dialog.AvatarDialog;

/**
 * Any option of the avatar dialog (camera or album) goes on to the picture picker, which offers
 * both.
 */
class AvatarDialogListener implements AvatarDialog.OnOptionSelectListener {
    final CompleteActivity activity;

    AvatarDialogListener(CompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int option) {
        activity.selectPic();
    }
}
