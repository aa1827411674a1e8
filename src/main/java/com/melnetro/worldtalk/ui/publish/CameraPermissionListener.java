package com.melnetro.worldtalk.ui.publish;

import com.melnetro.worldtalk.ui.CameraActivity;

import app.util.PermissionHelper;

/**
 * 启动摄像头检测权限回调
 */
class CameraPermissionListener implements PermissionHelper.OnPermissionListener {

    final PublishActivity activity3;

    CameraPermissionListener(PublishActivity activity) {
        this.activity3 = activity;
    }

    @Override
    public void onResult(boolean havePermission) {
        // A denial does nothing and shows no message. Only a grant opens CameraActivity, using the
        // activity's current capture config.
        if (havePermission) {
            CameraActivity.start(activity3, 2, activity3.getCaptureConfig(), false);
        }
    }
}
