/*
 * Answers the open-VIP-or-video dialog. Opening VIP starts OpenVipDialogActivity with the activity
 * passed twice and the arguments 1003 and 5; watching a video calls showRewardVideo.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.worldtalk.widget.dialog.OpenVipOrVideoDialog;

class VipDialogClickListener implements OpenVipOrVideoDialog.OnClickLisenter {
    final PersonalInfoActivity activity;

    VipDialogClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenVip() {
        OpenVipDialogActivity.startFromActivity(activity, activity, 1003, 5);
    }

    @Override
    public void onWatchVideo() {
        activity.showRewardVideo();
    }
}
