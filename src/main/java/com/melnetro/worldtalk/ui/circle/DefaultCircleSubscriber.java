package com.melnetro.worldtalk.ui.circle;

import app.net.ApiCallback;
import e.b.a.e_2;

/**
 * Subscriber for sendCircleMessage. Both overrides defer entirely to ApiCallback.
 */
class DefaultCircleSubscriber extends ApiCallback<e_2> {
    final CircleBasePresenter presenter;

    DefaultCircleSubscriber(CircleBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable reason) {
        super.onError(reason);
    }

    @Override
    public void onSucceed(e_2 data) {
        super.onSucceed(data);
    }
}
