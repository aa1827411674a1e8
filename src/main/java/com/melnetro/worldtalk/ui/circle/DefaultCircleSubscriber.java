/*
 * Response handler for sendCircleMessage. Both overrides only delegate to ApiCallback, so neither
 * a success nor an error reaches the view or the presenter it holds.
 */
package com.melnetro.worldtalk.ui.circle;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class DefaultCircleSubscriber extends ApiCallback<JSONObject> {
    final CircleBasePresenter<?> presenter;

    DefaultCircleSubscriber(CircleBasePresenter<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable reason) {
        super.onError(reason);
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
    }
}
