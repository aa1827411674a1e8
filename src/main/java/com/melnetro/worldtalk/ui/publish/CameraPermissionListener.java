/*
 * Permission callback that opens the capture screen once the camera check passes; a denial does
 * nothing, so the publish screen stays as it is.
 */
package com.melnetro.worldtalk.ui.publish;

import com.melnetro.worldtalk.ui.CameraActivity;

import app.util.PermissionHelper;

/**
 * 启动摄像头检测权限回调
 */
class CameraPermissionListener implements PermissionHelper.OnPermissionListener {

    final PublishActivity activity;

    CameraPermissionListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean havePermission) {
        if (havePermission) {
            // The publish activity is both the launcher and the source of the capture settings
            // handed to the camera screen.
            CameraActivity.start(activity, 2, activity.getCaptureConfig(), false);
        }
    }
}
