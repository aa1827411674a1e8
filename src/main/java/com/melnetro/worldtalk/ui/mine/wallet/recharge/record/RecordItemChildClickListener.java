package com.melnetro.worldtalk.ui.mine.wallet.recharge.record;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.worldtalk.data.RechargeRecordOrderInfo;
import com.melnetro.worldtalk.huawei.R;

/**
 * The delete area of a record row: asks the server to hide the order and takes the row out of the
 * list.
 */
class RecordItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final RechargeRecordActivity activity;

    RecordItemChildClickListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() != R.id.fyt_delete) {
            return;
        }
        RechargeRecordOrderInfo item = activity.adapter.getItem(position);
        if (item == null) {
            return;
        }
        // The delete callback hides the loading state again, on success and on failure.
        activity.showLoading3();
        activity.presenter.deleteRecord(item.id, position);
        activity.adapter.remove(position);
    }
}
