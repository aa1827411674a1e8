package com.melnetro.worldtalk.ui.mine.wallet.recharge;

import android.view.View;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.record.RechargeRecordActivity;

/**
 * The question mark next to the balance opens the recharge records.
 */
class RecordClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    RecordClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RechargeRecordActivity.start(activity);
    }
}
