/*
 * Permission callback that opens the activity's media picker only when access was granted;
 * otherwise nothing happens.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import app.util.PermissionHelper;

class GalleryPermissionListener implements PermissionHelper.OnPermissionListener {
    final MyMediaActivity activity;

    GalleryPermissionListener(MyMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isEnabled) {
        if (isEnabled) {
            activity.openMediaPicker();
        }

    }
}
