/*
 * After a permission request, reads the session token and tries to send the code. When the
 * permission is denied, nothing happens.
 */
package com.melnetro.worldtalk.ui.bind;

import app.util.PermissionHelper;
import app.util.PermissionUtils;

class PermissionResultCallback implements PermissionHelper.OnPermissionListener {
    final BindActivity activity;

    PermissionResultCallback(BindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean succeed) {
        if (succeed) {
            // The token is stored before sendCodeIfValid runs, so that call sees it.
            activity.sessionToken = PermissionUtils.getSessionToken(activity);
            activity.sendCodeIfValid();
        }
    }
}
