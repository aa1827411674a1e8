package com.melnetro.worldtalk.ui.chat.video.video3;

import com.melnetro.worldtalk.data.EndVideoOrderInfo;

import lib.app.core.call.billing.BillingManager;
import lib.app.core.net.BaseSubscriber;

class FinishOrderSubscriber extends BaseSubscriber<EndVideoOrderInfo> {
    
    FinishOrderSubscriber(VideoCallPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    final VideoCallPresenter presenter;
    
    @Override
    public void onSucceed(EndVideoOrderInfo data) {
        super.onSucceed(data);
        // Unlike EndOrderSubscriber, the result goes to the view without the end type or order
        // number filled in.
        presenter.runOnView(view -> view.onVideoOrderEnded(data));
    }
    
    @Override
    public void onFailed(int code, String desc) {
        super.onFailed(code, desc);
        // On failure the billing mode is set to 3 (the end path uses 2), and then the call is
        // reported disconnected.
        BillingManager.getInstance().setBillingMode(3);
        presenter.runOnView(VideoCallContract.View::onCallDisconnected);
    }
}
