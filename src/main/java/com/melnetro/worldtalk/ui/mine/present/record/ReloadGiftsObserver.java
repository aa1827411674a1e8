/*
 * Receives a page requested by MyPresentRecordPresenter.loadRecords and forwards it to the view's
 * showRecords, together with the reset flag fixed when the observer was created.
 */
package com.melnetro.worldtalk.ui.mine.present.record;

import com.melnetro.worldtalk.data.GiftTradeInfoWrapInfo;

import app.net.ApiCallback;

class ReloadGiftsObserver extends ApiCallback<GiftTradeInfoWrapInfo> {

    final MyPresentRecordPresenter presenter;

    /**
     * Carries the isLast argument of loadRecords unchanged, and the view receives it as the first
     * argument of showRecords.
     */
    final boolean reset;

    ReloadGiftsObserver(MyPresentRecordPresenter presenter, boolean reset) {
        this.presenter = presenter;
        this.reset = reset;
    }

    @Override
    public void onSucceed(GiftTradeInfoWrapInfo giftTradeInfoWrapInfo) {
        super.onSucceed(giftTradeInfoWrapInfo);

        presenter.ifViewAttached(view -> {

            view.showRecords(reset, giftTradeInfoWrapInfo.gifts,
                    giftTradeInfoWrapInfo.nextPage);
        });
    }
}
