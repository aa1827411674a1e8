/*
 * Receives the order that the server creates in payWithGateway and hands it to the pay path
 * matching the gateway's payType, passing on the server's order number or payment request.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import com.melnetro.worldtalk.data.PayOrderInfo;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeContract.SelectPayTypeView;

import app.net.ApiCallback;

import melnetro.basecode.data.PayGateWayInfo;

class PayOrderSubscriber extends ApiCallback<PayOrderInfo> {

    final SelectPayTypePresenter presenter;
    final PayGateWayInfo payInfo;

    PayOrderSubscriber(SelectPayTypePresenter selectPayTypePresenter, PayGateWayInfo payGateWayInfo) {
        this.presenter = selectPayTypePresenter;
        this.payInfo = payGateWayInfo;
    }

    @Override
    public void onSucceed(PayOrderInfo info) {
        super.onSucceed(info);
        // Example: payType 3 goes to payByGooglePay with the product code and order number, and 8
        // or 9 go to payByXiaomi. An unlisted type such as 4 falls to default, which, like 2,
        // hands payRequest and the type to the view.
        switch (payInfo.payType) {
            case 1:
                // Runs payByAlipay only while a view is attached; the view itself is not used.
                presenter.ifViewAttached((SelectPayTypeView v) -> {this.presenter.payByAlipay(info.payRequest);});
                break;
            case 2:
                presenter.ifViewAttached((SelectPayTypeView v) -> {v.showPayRequest(info.payRequest, payInfo.payType);});
                break;
            case 3:
                presenter.payByGooglePay(payInfo.productCode, info.orderNo);
                break;
            case 5:
                // Types 5 and 7 take this same route.
                presenter.payWithGatewayAndOrder(payInfo, info.orderNo);
                break;
            case 6:
                presenter.payByInAppPurchase(payInfo, info.orderNo);
                break;
            case 7:
                presenter.payWithGatewayAndOrder(payInfo, info.orderNo);
                break;
            case 8:
            case 9:
                presenter.payByXiaomi(payInfo, info.orderNo);
                break;
            default:
                presenter.ifViewAttached(view -> {
                    view.showPayRequest(info.payRequest, payInfo.payType);
                });
                break;
        }
    }
}
