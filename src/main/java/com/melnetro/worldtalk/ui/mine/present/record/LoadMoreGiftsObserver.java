/*
 * Receives a page requested by MyPresentRecordPresenter.loadSummary and hands its gifts and
 * nextPage to the view's showVideoRecords, after the base ApiCallback success handling.
 */
package com.melnetro.worldtalk.ui.mine.present.record;

import com.melnetro.worldtalk.data.GiftTradeInfoWrapInfo;

import app.net.ApiCallback;

class LoadMoreGiftsObserver extends ApiCallback<GiftTradeInfoWrapInfo> {

    final MyPresentRecordPresenter presenter;

    LoadMoreGiftsObserver(MyPresentRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(GiftTradeInfoWrapInfo giftTradeInfoWrapInfo) {
        super.onSucceed(giftTradeInfoWrapInfo);

        // nextPage is passed on unchanged alongside the gift list.
        presenter.ifViewAttached(view -> view.showVideoRecords(giftTradeInfoWrapInfo.gifts,
                giftTradeInfoWrapInfo.nextPage));

    }
}
