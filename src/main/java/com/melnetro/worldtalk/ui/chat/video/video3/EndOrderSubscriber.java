/*
 * Handles the reply from endOrderWithType and stamps the end type and order number onto the result
 * before onVideoOrderEnded sees it. On failure it sets billing mode 2 and reports the call as
 * disconnected.
 */
package com.melnetro.worldtalk.ui.chat.video.video3;

import com.melnetro.worldtalk.data.EndVideoOrderInfo;

import app.call.VideoCallManager2;
import app.net.ApiCallback;

class EndOrderSubscriber extends ApiCallback<EndVideoOrderInfo> {
    
    EndOrderSubscriber(VideoCallPresenter presenter, int endType, String orderNumber) {
        super();
        this.presenter = presenter;
        this.type = endType;
        this.orderNo = orderNumber;
    }
    
    private final VideoCallPresenter presenter;
    private final int type;
    private final String orderNo;
    
    @Override
    public void onSucceed(EndVideoOrderInfo data) {
        super.onSucceed(data);
        // The server result is filled in from values captured at construction, so the view learns
        // which order and end type the result refers to.
        data.type = type;
        data.orderNo = orderNo;
        presenter.ifViewAttached(view -> view.onVideoOrderEnded(data));
    }
    
    @Override
    public void onFailed(int code, String desc) {
        super.onFailed(code, desc);
        VideoCallManager2.getInstance().setBillingMode(2);
        presenter.ifViewAttached(VideoCallContract.View::onCallDisconnected);
    }
}
