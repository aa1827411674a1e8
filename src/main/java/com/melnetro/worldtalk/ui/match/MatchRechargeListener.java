/*
 * Opens the recharge screen for a result whenever a BanDialog item is chosen; position is ignored,
 * so every item launches it with request code 1111 and argument 10.
 */
package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;

import app.chat.dialog.BanDialog;

class MatchRechargeListener implements BanDialog.OnClickListener {
    final MatchFragment fragment;

    MatchRechargeListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        RechargeDialogActivity.startForResult(this.fragment.getActivity(), 1111, 10);
    }
}
