/*
 * Handles the server reply to the huaweiPayCall made by verifyGooglePlayPurchase, and the base
 * class runs first in both cases. A failure puts the attached view in its failed state. A success
 * shows a fixed label, tells the presenter's pay handler the payment succeeded, posts
 * BooleanHolder(true) on the default EventBus for any listeners, and logs a line.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import app.chat.event.BooleanHolder;
import app.net.ApiCallback;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeContract.SelectPayTypeView;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

class HuaweiPaySubscriber extends ApiCallback<Object> {

    final SelectPayTypePresenter presenter;

    HuaweiPaySubscriber(SelectPayTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        presenter.ifViewAttached(SelectPayTypeView::showPayFailed);
    }

    @Override
    public void onSucceed(Object result) {
        super.onSucceed(result);
        presenter.ifViewAttached((SelectPayTypeView v) -> {
            v.showSelectedPayType("华为支付");
        });
        presenter.payManager.onPaySuccess();
        EventBus.getDefault().post(new BooleanHolder(true));
        Logger.log("OkHttp", "hw_app_id:YOUR_HW_APP_ID");
    }
}
