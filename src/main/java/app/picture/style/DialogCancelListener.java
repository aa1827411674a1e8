/*
 * Button handler for the call-error dialog; pressing the button cancels the dialog that was passed
 * in.
 */
package app.picture.style;

import android.app.Dialog;

import com.melnetro.worldtalk.widget.dialog.CommonDialog;

class DialogCancelListener implements CommonDialog.OnDialogOptionClickListener {
    final CallErrorManager owner;

    DialogCancelListener(CallErrorManager manager) {
        owner = manager;
    }

    @Override
    public void onOptionClick(Dialog dialog) {
        dialog.cancel();
    }
}
