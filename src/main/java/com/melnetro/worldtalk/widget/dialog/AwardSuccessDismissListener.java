/*
 * Click handler for the award dialog's confirm button that only dismisses the dialog it was given.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.view.View;

class AwardSuccessDismissListener implements View.OnClickListener {
    final AwardSuccessDialog dialog;

    AwardSuccessDismissListener(AwardSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
