/*
 * Receives the gift income summary requested by MyPresentRecordPresenter.loadTotals and passes its
 * dias value to the view's showTotals.
 */
package com.melnetro.worldtalk.ui.mine.present.record;

import com.melnetro.worldtalk.data.GiftTradeAllInfoWrapInfo;

import app.net.ApiCallback;

class DiaSummaryObserver extends ApiCallback<GiftTradeAllInfoWrapInfo> {

    final MyPresentRecordPresenter presenter;

    DiaSummaryObserver(MyPresentRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(GiftTradeAllInfoWrapInfo giftTradeAllInfoWrapInfo) {
        super.onSucceed(giftTradeAllInfoWrapInfo);

        // The base ApiCallback success handling runs first, and the view is reached only through
        // ifViewAttached, not a held reference.
        presenter.ifViewAttached(view -> {
            view.showTotals(giftTradeAllInfoWrapInfo.dias);
        });
    }
}
