/*
 * After permissions are granted, opens the crop picker at 232 by 156 and sets currentSide to 1,
 * the front side, so the picker result is uploaded into the front slot. A denial leaves
 * currentSide unchanged.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import app.picture.style.PictureHelper;
import app.util.PermissionHelper;

/**
 * 动态权限申请
 */
class PayFrontPermissionListener implements PermissionHelper.OnPermissionListener {

    final AskForBecomeChatterPayActivity activity;

    PayFrontPermissionListener(AskForBecomeChatterPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess) {
        if (isSuccess) {
            PictureHelper.openCropPickerWithRatio(activity, 232, 156);
            activity.currentSide = 1;
        }
    }


}
