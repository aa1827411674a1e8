/*
 * Answers the two buttons of OpenVipOrVideoDialog for one visitor in MessageListActivity. Opening
 * VIP starts OpenVipDialogActivity from the activity, and watching a video asks the activity to
 * play the unlock video for that visitor.
 */
package com.melnetro.worldtalk.ui.friends;

import com.melnetro.worldtalk.data.VisitorUserInfo;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.worldtalk.widget.dialog.OpenVipOrVideoDialog;

class MessageListVipListener implements OpenVipOrVideoDialog.OnClickLisenter {
    MessageListVipListener(MessageListActivity activity, VisitorUserInfo visitor) {
        this.activity = activity;
        this.visitor = visitor;
    }

    final MessageListActivity activity;
    final VisitorUserInfo visitor;

    @Override
    public void onOpenVip() {
        OpenVipDialogActivity.startFromActivity(activity, activity, 1002, 3);
    }

    @Override
    public void onWatchVideo() {
        activity.playUnlockVideo(visitor);
    }
}
