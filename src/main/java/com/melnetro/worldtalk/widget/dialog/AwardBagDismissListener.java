/*
 * Click handler for the award bag's activity image: it dismisses the dialog first, then calls the
 * dialog's click listener if one is set.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.view.View;

class AwardBagDismissListener implements View.OnClickListener {
    final AwardBagDialog dialog;

    AwardBagDismissListener(AwardBagDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.clickListener != null) {
            dialog.clickListener.onClick();
        }
    }
}
