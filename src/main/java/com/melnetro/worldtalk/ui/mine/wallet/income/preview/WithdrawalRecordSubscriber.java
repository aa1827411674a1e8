package com.melnetro.worldtalk.ui.mine.wallet.income.preview;

import com.melnetro.worldtalk.data.VideoWithdrawInfo;

import app.net.ApiCallback;

import java.util.ArrayList;

/**
 * type is the currency type given to loadWithdrawalRecords. It is used only to compute the boolean
 * flag passed to the view.
 */
class WithdrawalRecordSubscriber extends ApiCallback<e.b.a.e_2> {
    final IncomePreviewPresenter presenter;
    final int type;

    WithdrawalRecordSubscriber(IncomePreviewPresenter presenter,int type) {
        this.presenter=presenter;
        this.type=type;
    }

    @Override
    public void onFailed(int code, String msg) {
        // Base failure handling runs first, then the view is told.
        super.onFailed(code, msg);
        presenter.runOnView(v -> {
            v.showWithdrawalError(type==IncomePreviewActivity.TYPE_BLUE);
        });
    }

    @Override
    public void onSucceed(e.b.a.e_2 result) {
        super.onSucceed(result);
        ArrayList<VideoWithdrawInfo> appeals = new ArrayList<>();
        // A missing record array leaves the list empty, never null.
        e.b.a.b_2 array = result.s("withdrawalRecord");
        if (array != null)
            appeals.addAll(array.b(VideoWithdrawInfo.class));
        presenter.runOnView(v -> {
            v.showWithdrawalRecords(appeals,type==IncomePreviewActivity.TYPE_BLUE);
        });
    }
}
