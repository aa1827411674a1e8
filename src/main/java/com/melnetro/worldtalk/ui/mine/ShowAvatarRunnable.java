/*
 * Makes the activity's avatar image visible when it runs and changes nothing else.
 */
package com.melnetro.worldtalk.ui.mine;

import android.view.View;

class ShowAvatarRunnable implements Runnable {
    final PersonalInfoActivity activity;

    ShowAvatarRunnable(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mImgAvatar.setVisibility(View.VISIBLE);
    }
}
