/*
 * Receives the reply for getOrderStatus and shows its orderStatus value on the view. Failures only
 * reach the base callback.
 */
package com.melnetro.worldtalk.ui.chat.video.video3;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class OrderStatusSubscriber extends ApiCallback<JSONObject> {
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
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        // getInteger returns an Integer that is unboxed here, so a reply without orderStatus
        // throws instead of reaching the view.
        int status = data.getInteger("orderStatus");
        presenter.ifViewAttached(view -> view.showCallStatus(status));
    }
}
