/*
 * Finishes a greeting started by the profile activity. On success the user is recorded as greeted
 * and the activity is told whether a message was attached. On failure the loading dialog is
 * closed, and certain error types open a recharge or tips dialog.
 */
package com.melnetro.worldtalk.ui.mine;

import android.text.TextUtils;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.worldtalk.widget.dialog.SayHiTipsDialog;

import app.picture.style.SayHiRecordManager;
import app.util.SayHiManager;

class SayHiListener implements SayHiManager.OnSayHiListener {

    final PersonalInfoActivity activity;

    final String message;

    SayHiListener(PersonalInfoActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSayHiFinished() {
        SayHiRecordManager.getInstance().addSayHiUser(activity.userInfo);
        activity.hideLoadingDialog();
        // A non-empty message means a custom text went with the greeting.
        activity.onSayHiSuccess(!TextUtils.isEmpty(message));
    }

    @Override
    public void onSayHiFailed(int errorType) {
        activity.hideLoadingDialog();
        // Only types 5 and 9 get a response; any other error only hides the loading dialog.
        switch (errorType) {
            case 5:
                RechargeDialogActivity.start3(activity, 1001, 1);
                break;
            case 9:
                // The tips dialog is created once and shown again on later failures.
                if (activity.sayHiTipsDialog == null) {
                    activity.sayHiTipsDialog = new SayHiTipsDialog.Builder(activity).setCancelable(true).create();
                }
                activity.sayHiTipsDialog.show();
                break;
        }
    }
}
