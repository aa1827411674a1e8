/*
 * Click handler for SpringFestivalDialog's wheelView: it dismisses the dialog first, then calls
 * its onClick callback if one is registered.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SpringFestivalDialog dialog;

    CloseClickListener(SpringFestivalDialog dialog) {
        this.dialog = dialog ;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.clickListener != null) {
            dialog.clickListener.onClick();
        }
    }
}
