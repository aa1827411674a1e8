package com.melnetro.worldtalk.ui.chat.video.video5;

import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import e.b.a.e_2;

class AgoraTokenCallback extends ApiCallback<e_2> {

    final VideoCallPresenter presenter;

    AgoraTokenCallback(VideoCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        // A failure leaves agoraToken at whatever it held before; only the view is told false.
        presenter.attachView(view -> view.onAgoraTokenResult(false));
    }

    @Override
    public void onSucceed(e_2 data) {
        super.onSucceed(data);
        // The token is read from the "accessToken" field of the response, then the view is told
        // true.
        presenter.agoraToken = ResponseUtil.getObject(data, "accessToken", AgoraToken.class);
        presenter.attachView(view -> view.onAgoraTokenResult(true));
    }
}
