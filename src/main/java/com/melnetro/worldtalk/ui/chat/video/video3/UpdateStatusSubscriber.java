/*
 * Handles the reply to updateOrderStatus. A success, which carries no body, tells the view the
 * call is connected; a failure only reaches the base callback and the view is not told.
 */
package com.melnetro.worldtalk.ui.chat.video.video3;

import app.net.ApiCallback;

class UpdateStatusSubscriber extends ApiCallback<Void> {
    
    UpdateStatusSubscriber(VideoCallPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    final VideoCallPresenter presenter;
    
    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);
        presenter.ifViewAttached(VideoCallContract.View::onCallConnected);
    }
    
    @Override
    public void onFailed(int code, String desc) {
        super.onFailed(code, desc);
    }
}
