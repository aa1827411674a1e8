/*
 * Declares the calls the recharge-record screen makes on its presenter, and the callbacks that the
 * presenter's network callbacks make on the view.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.record;

import com.melnetro.worldtalk.data.RechargeRecordGroupInfo;

import app.mvp.LoadableView;

public interface RechargeRecordContract {

    interface IRechargeRecord {
        void loadRecords(String now, int page);
        void deleteRecord(String orderId,int posi);
    }

    interface RechargeRecordView extends LoadableView {
        void showRecords(RechargeRecordGroupInfo info);
        void showLoadError();
        void onDeleteSuccess();
    }
}
