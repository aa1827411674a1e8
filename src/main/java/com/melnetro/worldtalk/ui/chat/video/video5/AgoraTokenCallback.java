/*
 * Handles the token response requested by VideoCallPresenter.requestAgoraToken and reports the
 * outcome to the attached view as a boolean.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class AgoraTokenCallback extends ApiCallback<JSONObject> {

    final VideoCallPresenter presenter;

    AgoraTokenCallback(VideoCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        presenter.ifViewAttached(view -> view.onAgoraTokenResult(false));
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        // The token is stored on the presenter before the view is notified, so getAgoraToken
        // already returns it when onAgoraTokenResult(true) runs; a failure leaves any earlier
        // token in place.
        presenter.agoraToken = ResponseUtil.getObject(data, "accessToken", AgoraToken.class);
        presenter.ifViewAttached(view -> view.onAgoraTokenResult(true));
    }
}
