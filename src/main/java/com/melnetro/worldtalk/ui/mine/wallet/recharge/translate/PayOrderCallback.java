/*
 * Receives the pay order created by the gateway request. For the accepted pay types, it hands the
 * order number to the presenter so the pay handler can start.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.translate;

import com.melnetro.worldtalk.data.PayOrderInfo;

import app.net.ApiCallback;

import melnetro.basecode.data.PayGateWayInfo;

class PayOrderCallback extends ApiCallback<PayOrderInfo> {
    final MineTranslatePresenter presenter;
    final PayGateWayInfo payInfo;

    PayOrderCallback(MineTranslatePresenter mineTranslatePresenter, PayGateWayInfo info) {
        this.presenter = mineTranslatePresenter;
        this.payInfo = info;
    }

    @Override
    public void onSucceed(PayOrderInfo payOrderInfo) {
        // The base success handling runs before the pay step.
        super.onSucceed(payOrderInfo);
        // only pay types 8 and 9 go on to the pay handler with the new order
        if (payInfo.payType == 8 || payInfo.payType == 9) {
            // payWithOrder uses the handler that pay assigned before creating this callback.
            presenter.payWithOrder(payInfo, payOrderInfo.orderNo);
        }
    }
}
