/*
 * Observer for `AudioCallPresenter.endVideoOrder`. On either outcome it lets `ApiCallback` run its
 * own handling first, then hands success data or the failure to the presenter's view when one is
 * attached.
 */
package com.melnetro.worldtalk.ui.chat.audio;

import com.melnetro.worldtalk.data.EndVideoOrderInfo;

import app.call.VideoCallManager2;
import app.net.ApiCallback;

class EndVideoOrderObserver extends ApiCallback<EndVideoOrderInfo> {

    final AudioCallPresenter presenter;
    
    EndVideoOrderObserver(AudioCallPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onSucceed(EndVideoOrderInfo endVideoOrderInfo) {
        super.onSucceed(endVideoOrderInfo);
        presenter.ifViewAttached(vcv->vcv.onEndVideoOrderSucceed(endVideoOrderInfo));
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        // On failure the shared `VideoCallManager2` billing mode is set first, so the view's
        // failure handler already sees the new mode.
        VideoCallManager2.getInstance().setBillingMode(3);
        presenter.ifViewAttached(VideoCallContract.View::onEndVideoOrderFailed);
    }
}
