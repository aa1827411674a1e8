/*
 * When the permission check succeeds, opens the crop picker at a 230 by 184 ratio and sets the
 * activity's pickTarget to 2. A denied check leaves both the picker and pickTarget untouched.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import app.picture.style.PictureHelper;
import app.util.PermissionHelper;

class AskForBecomeChatterVerticalPermissionListener implements PermissionHelper.OnPermissionListener {

    final AskForBecomeChatterActivity activity;

    AskForBecomeChatterVerticalPermissionListener(AskForBecomeChatterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess) {
        if (isSuccess) {
            PictureHelper.openCropPickerWithRatio(activity, 230, 184);
            activity.pickTarget = 2;
        }
    }
}
