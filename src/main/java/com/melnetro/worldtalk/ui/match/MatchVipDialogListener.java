/*
 * Handles the VIP-or-video dialog whose video option is watchAdForUndo. The VIP choice starts
 * OpenVipDialogActivity from the fragment's activity with request code 1003 and argument 2, and
 * the video choice runs the fragment's undo ad flow.
 */
package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.worldtalk.widget.dialog.OpenVipOrVideoDialog;

class MatchVipDialogListener implements OpenVipOrVideoDialog.OnClickLisenter {
    final MatchFragment fragment;

    MatchVipDialogListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOpenVip() {
        OpenVipDialogActivity.startFromActivity(fragment.getActivity(), fragment.context, 1003, 2);
    }

    @Override
    public void onWatchVideo() {
        this.fragment.watchAdForUndo();
    }
}
