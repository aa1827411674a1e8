/*
 * Handles the server reply to verifyHuaweiSubscription. On success it posts a BooleanHolder(true)
 * event and then has HuaweiPayHelper consume the purchase with the signed data and signature it
 * was built with. The purchase is therefore consumed only after the server has accepted it.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import android.app.Activity;

import app.chat.event.BooleanHolder;
import app.net.ApiCallback;

import iap.hms.pay.client.common.HuaweiPayHelper;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

class HuaweiPaymentCallback extends ApiCallback<Object> {

    final SelectPayTypePresenter presenter;
    final Activity activity;
    final String signedData;
    final String signature;

    HuaweiPaymentCallback(SelectPayTypePresenter presenter, Activity activity, String signedData, String signature) {
        this.presenter = presenter;
        this.activity = activity;
        this.signedData = signedData;
        this.signature = signature;
    }

    @Override
    public void onSucceed(Object result) {
        super.onSucceed(result);
        EventBus.getDefault().post(new BooleanHolder(true));
        HuaweiPayHelper.consume(activity, signedData, signature);
        Logger.log("OkHttp", "hw_app_id:YOUR_HW_APP_ID");
    }

    /**
     * Does not call super, so a failed check changes nothing on screen and leaves the purchase
     * unconsumed.
     */
    @Override
    public void onFailed(int code, String msg) {
    }
}
