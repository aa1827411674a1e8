/*
 * Dialog option handler that clears the static SystemNoticeInfo.isDialog flag and then dismisses
 * the dialog.
 */
package com.melnetro.worldtalk.ui.main;

import android.app.Dialog;

import com.melnetro.worldtalk.data.SystemNoticeInfo;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

class NoticeDialogDismissListener implements CommonDialog.OnDialogOptionClickListener {

    final MainActivity activity;

    NoticeDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(Dialog dialog) {
        SystemNoticeInfo.isDialog = false;
        dialog.dismiss();
    }
}
