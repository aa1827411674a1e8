/*
 * Opens the image picker once storage and camera permissions are granted. When permission is
 * refused, nothing happens.
 */
package com.melnetro.worldtalk.ui.mine.auth;

import app.picture.style.PictureHelper;
import app.util.PermissionHelper;

class AvatarPermissionListener implements PermissionHelper.OnPermissionListener {
    final FaceAuthActivity activity;
    AvatarPermissionListener(FaceAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean hasPermission) {
        if (hasPermission) {
            // Clears the previous avatar choice before the picker opens. onActivityResult sets it
            // again when exactly one image is picked.
            activity.headPortraitPath = "";
            PictureHelper.openImageGifPicker(activity);
        }
    }
}
