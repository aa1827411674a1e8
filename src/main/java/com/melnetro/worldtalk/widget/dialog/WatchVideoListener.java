/*
 * Watch-video button handler. It calls onWatchVideo on the dialog's shared listener, if set, and
 * then dismisses, so the callback runs while the dialog is still open.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.view.View;

final class WatchVideoListener implements View.OnClickListener {
    final OpenVipOrVideoDialog dialog;

    WatchVideoListener(OpenVipOrVideoDialog openVipOrVideoDialog) {
        this.dialog = openVipOrVideoDialog;
    }

    @Override
    public void onClick(View view) {
        OpenVipOrVideoDialog.OnClickLisenter onClickLisenter = dialog.listener;
        if (onClickLisenter != null) {
            onClickLisenter.onWatchVideo();
        }
        dialog.dismiss();
    }
}
