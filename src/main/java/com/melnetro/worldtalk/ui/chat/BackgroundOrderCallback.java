package com.melnetro.worldtalk.ui.chat;

import com.alibaba.fastjson.JSONObject;

import app.net.ApiCallback;

import melnetro.basecode.util.Logger;

/**
 * Result of the type-9 order that requestOrder files in the background. The user did not ask for
 * it, so a failure is only logged and no toast is shown.
 */
class BackgroundOrderCallback extends ApiCallback<JSONObject> {
    final ChatPresenter presenter;

    BackgroundOrderCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        Logger.d(ChatPresenter.TAG, "background order saved for " + presenter.targetId);
    }

    @Override
    public void onFailed(int code, String msg) {
        Logger.e(ChatPresenter.TAG, "background order failed, code:" + code + " msg:" + msg);
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(ChatPresenter.TAG, "background order error:" + e.getMessage());
    }
}
