/*
 * Receives the result of a permission request for CompleteActivity. It opens the image/GIF picker
 * only when the permission was granted; a denial does nothing.
 */
package com.melnetro.worldtalk.ui.user;

import app.picture.style.PictureHelper;
import app.util.PermissionHelper;

class PermissionResultListener implements PermissionHelper.OnPermissionListener {
    final CompleteActivity activity;

    PermissionResultListener(CompleteActivity completeActivity) {
        activity = completeActivity;
    }

    @Override
    public void onResult(boolean flag) {
        if (flag) {
            PictureHelper.openImageGifPicker(activity);
        }
    }
}
