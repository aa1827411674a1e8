/*
 * Open-VIP button handler. It calls onOpenVip on the dialog's listener, if one is set, and then
 * dismisses the dialog.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.view.View;

final class OpenVipListener implements View.OnClickListener {
    final OpenVipOrVideoDialog dialog;

    OpenVipListener(OpenVipOrVideoDialog openVipOrVideoDialog) {
        this.dialog = openVipOrVideoDialog;
    }

    @Override
    public void onClick(View view) {
        OpenVipOrVideoDialog.OnClickLisenter onClickLisenter = dialog.listener;
        if (onClickLisenter != null) {
            onClickLisenter.onOpenVip();
        }
        dialog.dismiss();
    }
}
