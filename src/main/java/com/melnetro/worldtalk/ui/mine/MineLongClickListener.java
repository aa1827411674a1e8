/*
 * Shows a user action dialog on long press of the profile, but only when the current access token
 * is listed in GlobalConfig.restrictedUserIds.
 */
package com.melnetro.worldtalk.ui.mine;

import android.view.View;

import app.apollo.GlobalConfig;
import app.chat.dialog.UserActionDialog;

import com.melnetro.worldtalk.app.MyApp;

class MineLongClickListener implements View.OnLongClickListener {
    final PersonalInfoActivity activity;

    MineLongClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (GlobalConfig.restrictedUserIds.contains(MyApp.getInstance().getAccessToken())) {
            UserActionDialog xDialog = new UserActionDialog(activity);
            // The dialog anchors to activity.dialogAnchor, and its actions go to a listener
            // chained to this one.
            xDialog.setOnActionListener(new UserActionDialogListener(this));
            xDialog.show(activity.dialogAnchor);
        }
        // Returning false reports the long press as not consumed, whether or not the dialog was
        // shown.
        return false;
    }
}
