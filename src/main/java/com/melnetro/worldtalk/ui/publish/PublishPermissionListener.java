/*
 * Permission callback that continues the publish screen's flow only if permission was granted.
 */
package com.melnetro.worldtalk.ui.publish;

import app.util.PermissionHelper;

/**
 * 检测到权限后回调事件
 */
class PublishPermissionListener implements PermissionHelper.OnPermissionListener {

    final PublishActivity activity;

    PublishPermissionListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean havePermission) {
        // A denial is ignored, and the activity is not told.
        if (havePermission) {
            activity.onPermissionGranted();
        }
    }
}
