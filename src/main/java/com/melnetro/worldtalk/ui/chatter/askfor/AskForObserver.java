/*
 * Receives a status reply for AskForBecomeChatterPresenter. Both outcomes hide the loading
 * indicator, and a success hands the integer status field to the view's onNextStep.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import app.mvp.LoadableView;
import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class AskForObserver extends ApiCallback<JSONObject> {
    final AskForBecomeChatterPresenter presenter;

    AskForObserver(AskForBecomeChatterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        super.onFailed(errCode, errMsg);
        presenter.ifViewAttached(LoadableView::hideLoading3);
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        presenter.ifViewAttached(LoadableView::hideLoading3);

        // Forwarded as-is; the activity's onNextStep opens payment for 2 (STATE_PAY) and
        // finishes for any other value.
        int status = result.getIntValue("status");
        // getIntValue yields 0 when status is absent, and onNextStep treats that like any other
        // non-pay value.
        presenter.ifViewAttached(view -> view.onNextStep(status));
    }
}
