/*
 * Pairs the presenter's single request call with the view callback that receives the loaded
 * withdrawal detail.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.record.detail;

import com.melnetro.worldtalk.data.WithdrawRecordDetailInfo;

import app.mvp.LoadableView;

public interface WithdrawRecordDetailContract {

    interface IWithdrawRecordDetail {
        void requestDetail(String id,int state);
    }

    interface WithdrawRecordDetailView extends LoadableView {
        void showDetail(WithdrawRecordDetailInfo info);
    }
}
