package com.melnetro.worldtalk.ui.mine.wallet.recharge;

import android.view.View;

/**
 * Toolbar back button: closes the recharge screen without a result.
 */
class FinishClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    FinishClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
