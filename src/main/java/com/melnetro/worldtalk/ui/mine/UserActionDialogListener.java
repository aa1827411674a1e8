package com.melnetro.worldtalk.ui.mine;

import app.chat.dialog.UserActionDialog;

import com.melnetro.worldtalk.ui.report.ReportActivity;

/**
 * Action chosen in the long-press menu that restricted (staff) accounts get on a profile. Report
 * is the menu's only action, so any choice opens the report screen for the viewed user.
 */
class UserActionDialogListener implements UserActionDialog.OnActionListener {
    final MineLongClickListener listener;

    UserActionDialogListener(MineLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActionSelected(int action) {
        PersonalInfoActivity activity = listener.activity;
        if (activity.userInfo != null) {
            ReportActivity.start(activity, activity.userInfo.getTalkId());
        }
    }
}
