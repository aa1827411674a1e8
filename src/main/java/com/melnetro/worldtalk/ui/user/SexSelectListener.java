/*
 * Passes the value chosen in SexSelectDialog to CompleteActivity.setSex unchanged.
 */
package com.melnetro.worldtalk.ui.user;

import app.chat.dialog.SexSelectDialog;

class SexSelectListener implements SexSelectDialog.OnSexSelectListener {
    final CompleteActivity activity;

    SexSelectListener(CompleteActivity completeActivity) {
        activity = completeActivity;
    }

    @Override
    public void onSexSelected(int i) {
        activity.setSex(i);
    }
}
