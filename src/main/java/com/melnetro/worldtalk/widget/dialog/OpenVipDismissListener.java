/*
 * Close-icon handler for OpenVipOrVideoDialog that only dismisses, without calling the dialog's
 * listener.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.view.View;

final class OpenVipDismissListener implements View.OnClickListener {
    final OpenVipOrVideoDialog dialog;

    OpenVipDismissListener(OpenVipOrVideoDialog openVipOrVideoDialog) {
        this.dialog = openVipOrVideoDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
