/*
 * Handles the VIP-or-video dialog whose video option is watchAdForLight. The VIP choice starts
 * OpenVipDialogActivity from the fragment itself, not its activity, with request code 1003 and
 * argument 1.
 */
package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.worldtalk.widget.dialog.OpenVipOrVideoDialog;

class MatchVipOpenListener implements OpenVipOrVideoDialog.OnClickLisenter {
    final MatchFragment fragment;

    MatchVipOpenListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOpenVip() {
        OpenVipDialogActivity.startFromFragment(this.fragment, this.fragment.context, 1003, 1);
    }

    @Override
    public void onWatchVideo() {
        this.fragment.watchAdForLight();
    }
}
