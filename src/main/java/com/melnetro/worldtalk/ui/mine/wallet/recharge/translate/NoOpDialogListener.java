/*
 * Dialog option listener with an empty click handler; choosing the option it is attached to runs
 * no code here.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.translate;

import android.app.Dialog;

import com.melnetro.worldtalk.widget.dialog.CommonDialog;

class NoOpDialogListener implements CommonDialog.OnDialogOptionClickListener {
    final MineTranslateActivity activity;

    NoOpDialogListener(MineTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(Dialog dlg) {
        // nothing to do for this option
    }
}
