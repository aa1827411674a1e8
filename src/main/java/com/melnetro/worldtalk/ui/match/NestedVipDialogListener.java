/*
 * Gives a MatchFragmentWrapper the same dialog handling as MatchVipOpenListener, reading the
 * wrapper's fragment field at each click. VIP starts from that fragment with request code 1003 and
 * argument 1, and video runs watchAdForLight.
 */
package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.worldtalk.widget.dialog.OpenVipOrVideoDialog;

class NestedVipDialogListener implements OpenVipOrVideoDialog.OnClickLisenter {
    final MatchFragmentWrapper wrapper;

    NestedVipDialogListener(MatchFragmentWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onOpenVip() {
        MatchFragment fragment = this.wrapper.fragment;
        OpenVipDialogActivity.startFromFragment(fragment, fragment.context, 1003, 1);
    }

    @Override
    public void onWatchVideo() {
        this.wrapper.fragment.watchAdForLight();
    }
}
