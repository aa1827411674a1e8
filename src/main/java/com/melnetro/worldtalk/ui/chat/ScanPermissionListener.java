/*
 * Permission callback that opens the QR code scanner once permission is granted.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.qrcode.ScanQRCodeActivity;

import app.util.PermissionHelper;

class ScanPermissionListener implements PermissionHelper.OnPermissionListener {
    final AddFriendActivity activity;

    ScanPermissionListener(AddFriendActivity addFriendActivity) {
        this.activity = addFriendActivity;
    }

    @Override
    public void onResult(boolean success) {
        // A denial does nothing; the user stays on the add-friend screen.
        if (success) {
            ScanQRCodeActivity.start(activity);
        }
    }
}
