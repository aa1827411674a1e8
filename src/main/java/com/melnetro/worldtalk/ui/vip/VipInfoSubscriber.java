/*
 * Handles the VIP-info reply for MyVipActivity.loadVipInfo: on success it logs the raw text and
 * passes it to parseVipResponse, and on either outcome it hides the loading indicator.
 */
package com.melnetro.worldtalk.ui.vip;

import app.net.ApiCallback;

import melnetro.basecode.util.Logger;

class VipInfoSubscriber extends ApiCallback<String> {

    final MyVipActivity activity;

    VipInfoSubscriber(MyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        activity.hideLoading3();
    }

    @Override
    public void onSucceed(String respData) {
        Logger.debug(MyVipActivity.getLogTag(), "Resp:" + respData);
        activity.parseVipResponse(respData);
        activity.hideLoading3();
    }
}
