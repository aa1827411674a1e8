/*
 * Handles the reply to Audio1CallPresenter.checkOrderStatus. On success it reads the "accessToken"
 * field into the presenter's agoraToken; on failure it leaves the token as it was. In both cases
 * it updates the view's loading flag, but only if a view is attached.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class AgoraTokenSubscriber extends ApiCallback<JSONObject> {

    final Audio1CallPresenter presenter;

    AgoraTokenSubscriber(Audio1CallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        presenter.ifViewAttached(view -> view.setLoadingVisible(false));
    }

    @Override
    public void onSucceed(JSONObject response) {
        super.onSucceed(response);
        // Written straight into the package-private field, which getAgoraToken returns from then
        // on.
        presenter.agoraToken = ResponseUtil.getObject(response, "accessToken", AgoraToken.class);
        presenter.ifViewAttached(view -> view.setLoadingVisible(true));
    }

}
