/*
 * Handles the reply from finishOrder. The result goes unchanged to onVideoOrderEnded, and a
 * failure sets billing mode 3 before the view is told the call disconnected.
 */
package com.melnetro.worldtalk.ui.chat.video.video3;

import com.melnetro.worldtalk.data.EndVideoOrderInfo;

import app.call.VideoCallManager2;
import app.net.ApiCallback;

class FinishOrderSubscriber extends ApiCallback<EndVideoOrderInfo> {
    
    FinishOrderSubscriber(VideoCallPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    final VideoCallPresenter presenter;
    
    @Override
    public void onSucceed(EndVideoOrderInfo data) {
        super.onSucceed(data);
        // Unlike EndOrderSubscriber, this adds no type or order number to the result.
        presenter.ifViewAttached(view -> view.onVideoOrderEnded(data));
    }
    
    @Override
    public void onFailed(int code, String desc) {
        super.onFailed(code, desc);
        VideoCallManager2.getInstance().setBillingMode(3);
        presenter.ifViewAttached(VideoCallContract.View::onCallDisconnected);
    }
}
