/*
 * Handles the reply to cancelOrder. Only a successful reply clears the stored order number and
 * tells the view the order was cancelled; a failure leaves the order number in place.
 */
package com.melnetro.worldtalk.ui.chat.video.video3;

import app.net.ApiCallback;

class CancelOrderSubscriber extends ApiCallback<String> {
    CancelOrderSubscriber(VideoCallPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    private final VideoCallPresenter presenter;
    
    @Override
    public void onFailed(int code, String desc) {
        super.onFailed(code, desc);
    }
    
    @Override
    public void onSucceed(String data) {
        presenter.clearOrderNo();
    }
}
