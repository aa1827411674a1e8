/*
 * Dialog option handler whose single action is closing the dialog that was clicked; the stored
 * chat activity plays no part in the click.
 */
package com.melnetro.worldtalk.ui.chat;

import android.app.Dialog;

import com.melnetro.worldtalk.widget.dialog.CommonDialog;

class DismissOnlyOptionListener implements CommonDialog.OnDialogOptionClickListener {
    final ChatActivity activity;

    DismissOnlyOptionListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(Dialog dialog) {
        dialog.dismiss();
    }
}
