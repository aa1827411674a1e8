/*
 * Forwards the pay URL string from a successful response to an attached view after the base
 * ApiCallback success handling.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.translate;

import app.net.ApiCallback;

class PayUrlCallback extends ApiCallback<String> {
    final MineTranslatePresenter presenter;

    PayUrlCallback(MineTranslatePresenter mineTranslatePresenter) {
        this.presenter = mineTranslatePresenter;
    }

    @Override
    public void onSucceed(String s) {
        super.onSucceed(s);
        presenter.ifViewAttached((MineTranslateContract.MineTranslateView view) -> view.showPayUrl(s));
    }
}
