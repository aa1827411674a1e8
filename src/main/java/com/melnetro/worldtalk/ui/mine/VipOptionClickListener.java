/*
 * Answers the same dialog as VipDialogClickListener, with two differences. Opening VIP passes 1
 * where that class passes 5, and watching a video calls showRewardVideoForMatch instead.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.worldtalk.widget.dialog.OpenVipOrVideoDialog;

class VipOptionClickListener implements OpenVipOrVideoDialog.OnClickLisenter {
    final PersonalInfoActivity activity;

    VipOptionClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenVip() {
        OpenVipDialogActivity.startFromActivity(activity, activity, 1003, 1);
    }

    @Override
    public void onWatchVideo() {
        activity.showRewardVideoForMatch();
    }
}
