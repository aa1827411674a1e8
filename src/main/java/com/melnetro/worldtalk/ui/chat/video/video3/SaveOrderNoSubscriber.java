/*
 * Passes the raw payment gateway reply from requestPayment to saveOrderNo, which parses the order
 * number and sets the mic state. Failures use the base callback.
 */
package com.melnetro.worldtalk.ui.chat.video.video3;

import app.net.ApiCallback;

class SaveOrderNoSubscriber extends ApiCallback<String> {
    
    SaveOrderNoSubscriber(VideoCallPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    private final VideoCallPresenter presenter;
    
    @Override
    public void onSucceed(String jsonStr) {
        super.onSucceed(jsonStr);
        presenter.saveOrderNo(jsonStr);
    }
}
