/*
 * Handles the JSON response to a gift send. On success it passes the response's "id" string to the
 * attached view's showError, which in the detail activity returns the gift code and closes. A
 * failure gets only the base ApiCallback handling.
 */
package com.melnetro.worldtalk.ui.chat.reward.detail;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class ChatRewardDetailSubscriber extends ApiCallback<JSONObject> {
    final ChatRewardDetailPresenter presenter;

    ChatRewardDetailSubscriber(ChatRewardDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        // The view is touched only while one is attached to the presenter.
        presenter.ifViewAttached(view -> {
            view.showError(result.getString("id"));
        });
    }

}
