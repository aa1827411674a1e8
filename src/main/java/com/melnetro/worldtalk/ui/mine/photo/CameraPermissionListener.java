/*
 * Permission callback that opens the camera screen for the given activity only when access was
 * granted; a denial does nothing.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import com.melnetro.worldtalk.ui.CameraActivity;

import app.util.PermissionHelper;

class CameraPermissionListener implements PermissionHelper.OnPermissionListener {
    final MyMediaActivity activity;

    CameraPermissionListener(MyMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isEnabled) {
        if (isEnabled) {
            CameraActivity.start(activity, 2, false, false);
        }
    }
}
