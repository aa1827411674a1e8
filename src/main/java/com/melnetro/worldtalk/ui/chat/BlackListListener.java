/*
 * Handles the result of a blacklist check made before an audio call. When the other user has not
 * blocked this one, camera and audio permissions are requested; otherwise a short blocked toast is
 * shown.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.huawei.R;

import app.util.BlacklistUtils;
import app.util.PermissionHelper;

import melnetro.basecode.util.ToastUtil;

class BlackListListener implements BlacklistUtils.JustBlackListLisener {
    final ChatActivity activity;

    BlackListListener(ChatActivity activity) {
        this.activity = activity;
    }

    public void onResult(boolean inBlackList) {
        if (!inBlackList) {
            PermissionHelper permissionHelper = new PermissionHelper(activity);
            permissionHelper.setPermissions(PermissionHelper.getCameraAndAudioPermissions());

            // The call starts only inside the permission result, and only when access is granted,
            // so a denial ends quietly.
            permissionHelper.checkPermissions((granted) -> {
                if (granted) {
                    activity.startAudioCall();
                }
            });
        } else {
            ToastUtil.showShort(R.string.chat_blocked_by_other);
        }

    }
}
