/*
 * Once the permission request succeeds, opens the crop picker at a 232 by 156 ratio and sets the
 * activity's pickTarget to 1. A refused request does nothing, so no picker opens and pickTarget
 * keeps its previous value.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import app.picture.style.PictureHelper;
import app.util.PermissionHelper;

/**
 * 动态权限申请
 */
class AskForBecomeChatterFrontPermissionListener implements PermissionHelper.OnPermissionListener {

    final AskForBecomeChatterActivity activity;

    AskForBecomeChatterFrontPermissionListener(AskForBecomeChatterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess) {
        if (isSuccess) {
            PictureHelper.openCropPickerWithRatio(activity, 232, 156);
            activity.pickTarget = 1;
        }
    }


}
