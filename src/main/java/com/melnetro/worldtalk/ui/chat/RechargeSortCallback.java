/*
 * Network callback for the recharge price list: after the base success handling, data.payPrices
 * goes to the chat activity.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.RechargeSortWrapInfo;

import app.net.ApiCallback;

class RechargeSortCallback extends ApiCallback<RechargeSortWrapInfo> {
    final ChatPresenter presenter;

    RechargeSortCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(RechargeSortWrapInfo data) {
        super.onSucceed(data);
        presenter.activity.setRechargeSortList(data.payPrices);
    }

    @Override
    public void onFailed(int errCode, String msg) {
        // Error codes 11, 99 and 9 return early and skip the base failure handling; every other
        // code reaches super.onFailed.
        if (errCode==11||errCode==99||errCode==9)
            return;
        super.onFailed(errCode, msg);
    }
}
