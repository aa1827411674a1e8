/*
 * Parses the reply to the Agora token request into the presenter's agoraToken field and tells any
 * attached view whether a token is now held. The view reads the token back through the presenter,
 * so the field is written before the view hears the result.
 */
package com.melnetro.worldtalk.ui.chat.audio;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

/**
 * Stores the Agora token from the "accessToken" field, then tells the view; a failure keeps the
 * previous token.
 */
class AgoraTokenCallback extends ApiCallback<JSONObject> {

    final AudioCallPresenter presenter;

    AgoraTokenCallback(AudioCallPresenter presenter) {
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
        // A reply that yields no AgoraToken under accessToken leaves the field null, and the next
        // line then reports false even though the request itself succeeded.
        presenter.agoraToken = ResponseUtil.getObject(data, "accessToken", AgoraToken.class);
        presenter.ifViewAttached(view -> view.onAgoraTokenResult(presenter.agoraToken != null));
    }
}
