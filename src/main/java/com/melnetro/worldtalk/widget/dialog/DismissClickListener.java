/*
 * Handles clicks on the spin-wheel image: it closes the dialog first, then calls the dialog's
 * optional click callback.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final SpinWheelDialog dialog;

    DismissClickListener(SpinWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.clickListener !=null){
            dialog.clickListener.onClick();
        }
    }
}
