package com.melnetro.worldtalk.ui.chat.video.video3;

import lib.app.core.net.BaseSubscriber;
import e.b.a.e_2;

/**
 * Reads the order status from the response and pushes it to the view. Failures reach only the base
 * handler.
 */
class OrderStatusSubscriber extends BaseSubscriber<e_2> {
    OrderStatusSubscriber(VideoCallPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    final VideoCallPresenter presenter;
    
    @Override
    public void onFailed(int code, String desc) {
        super.onFailed(code, desc);
    }
    
    @Override
    public void onSucceed(e_2 data) {
        super.onSucceed(data);
        int status = data.r("orderStatus");
        presenter.runOnView(view -> view.showCallStatus(status));
    }
}
