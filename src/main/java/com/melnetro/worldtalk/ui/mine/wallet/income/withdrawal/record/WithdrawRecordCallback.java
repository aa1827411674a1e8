package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal.record;

import com.melnetro.worldtalk.data.VideoWithdrawInfo;

import app.net.ApiCallback;

import e.b.a.b_2;
import e.b.a.e_2;

import java.util.ArrayList;

/**
 * Sends one page of withdrawal records to the presenter's view; page 1 counts as the first page in
 * both outcomes.
 */
class WithdrawRecordCallback extends ApiCallback<e_2> {
    final WithdrawRecordPresenter presenter;
    final int page;

    WithdrawRecordCallback(WithdrawRecordPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        super.onFailed(errCode, errMsg);
        final int page = this.page;
        // A failure still reports back, so the view can end its loading state.
        presenter.withView(view -> view.finishRefresh(page==1));
    }

    @Override
    public void onSucceed(e_2 obj) {
        super.onSucceed(obj);
        ArrayList<VideoWithdrawInfo> videoWithdrawInfos = new ArrayList<>();
        b_2 arr = obj.s("withdrawalRecord");
        // With no withdrawalRecord entry, the view gets an empty list, not null.
        if (arr != null) {
            videoWithdrawInfos.addAll(arr.b(VideoWithdrawInfo.class));
        }
        final int page = this.page;
        presenter.withView(view -> {
            view.showRecords(videoWithdrawInfos, page==1);
        });
    }
}
