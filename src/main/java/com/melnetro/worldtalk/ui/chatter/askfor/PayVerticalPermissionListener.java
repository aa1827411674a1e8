/*
 * After permissions are granted, opens the crop picker at 230 by 184 and sets currentSide to 2, so
 * the next picker result is uploaded and shown as the vertical photo. On denial nothing changes.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import app.picture.style.PictureHelper;
import app.util.PermissionHelper;

class PayVerticalPermissionListener implements PermissionHelper.OnPermissionListener {

    final AskForBecomeChatterPayActivity activity;

    PayVerticalPermissionListener(AskForBecomeChatterPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess) {
        if (isSuccess) {
            PictureHelper.openCropPickerWithRatio(activity, 230, 184);
            activity.currentSide = 2;
        }
    }
}
