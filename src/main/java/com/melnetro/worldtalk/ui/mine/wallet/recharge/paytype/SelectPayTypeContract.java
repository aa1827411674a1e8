/*
 * Pairs the pay-type presenter's public operations with the calls it makes back to its view. The
 * view extends LoadableView, whose showLoading3 and hideLoading3 the pay callbacks use around each
 * payment.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import android.content.Intent;

import app.mvp.LoadableView;

import melnetro.basecode.data.PayGateWayInfo;

public interface SelectPayTypeContract {

    interface ISelectPayType {

        void payWithGateway(PayGateWayInfo payGateWayInfo);

        boolean handleActivityResult(int requestCode, int resultCode, Intent data);

        void verifyPayPalPayment(String paymentId, String orderNo);
    }

    interface SelectPayTypeView extends LoadableView {

        void showSelectedPayType(String type);

        void showPayRequest(String payRequest, int payType);

        void showPayNotSupported();

        void showPayFailed();
    }
}
