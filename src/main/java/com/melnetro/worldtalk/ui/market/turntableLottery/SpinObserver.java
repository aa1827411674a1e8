/*
 * Ends a spin request. Failures reported through onFailed call hideLoading3. Success calls
 * hideLoading3, then showSpinSuccess, without reading the response body.
 */
package com.melnetro.worldtalk.ui.market.turntableLottery;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class SpinObserver extends ApiCallback<JSONObject> {
    final TurntableLotteryPresenter presenter;

    SpinObserver(TurntableLotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String error) {
        super.onFailed(code, error);
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        if (presenter.view == null) {
            return;
        }
        // The indicator is hidden before showSpinSuccess so the view can start its own display on
        // a clear screen.
        presenter.view.hideLoading3();

        presenter.view.showSpinSuccess();
    }
}
