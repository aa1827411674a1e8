/*
 * Behaves the same as MatchVipRechargeListener. The VIP choice starts OpenVipDialogActivity from
 * the fragment's activity with request code 1003 and argument 5, and the video choice calls
 * watchAdForExposure.
 */
package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.worldtalk.widget.dialog.OpenVipOrVideoDialog;

class MatchVipUpgradeListener implements OpenVipOrVideoDialog.OnClickLisenter {
    final MatchFragment fragment;

    MatchVipUpgradeListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOpenVip() {
        OpenVipDialogActivity.startFromActivity(this.fragment.getActivity(), this.fragment.context, 1003, 5);
    }

    @Override
    public void onWatchVideo() {
        this.fragment.watchAdForExposure();
    }
}
