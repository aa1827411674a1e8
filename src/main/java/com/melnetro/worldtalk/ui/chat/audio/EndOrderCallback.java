package com.melnetro.worldtalk.ui.chat.audio;

import com.melnetro.worldtalk.data.EndVideoOrderInfo;

import app.call.VideoCallManager2;
import app.net.ApiCallback;

/**
 * Result of ending the order after an error; handled like endVideoOrder, but a failure marks the
 * billing mode 2.
 */
class EndOrderCallback extends ApiCallback<EndVideoOrderInfo> {

    final AudioCallPresenter presenter;

    EndOrderCallback(AudioCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(EndVideoOrderInfo data) {
        super.onSucceed(data);
        presenter.ifViewAttached(view -> view.onEndVideoOrderSucceed(data));
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        VideoCallManager2.getInstance().setBillingMode(2);
        presenter.ifViewAttached(VideoCallContract.View::onEndVideoOrderFailed);
    }
}
