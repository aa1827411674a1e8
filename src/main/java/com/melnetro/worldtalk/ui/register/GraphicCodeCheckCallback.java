/*
 * Turns the outcome of the presenter's checkGraphicCode request into view calls: loading is hidden
 * either way, and on success the view gets onGraphicCodeVerified with the phone and nationCode
 * captured when the request was made.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;

/**
 * The presenter tracks this request with addDisposable. Both handlers still return early when the
 * view is null.
 */
class GraphicCodeCheckCallback extends ApiCallback<JSONObject> {

    final RegisterPresenter presenter;
    final String phone;
    final String nationCode;

    GraphicCodeCheckCallback(RegisterPresenter presenter, String phone, String nationCode) {
        this.presenter = presenter;
        this.phone = phone;
        this.nationCode = nationCode;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        if(presenter.view == null){
            return;
        }
        presenter.view.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject json) {
        super.onSucceed(json);
        if(presenter.view == null){
            return;
        }
        presenter.view.hideLoading3();
        // phone and nationCode come from the constructor, not from the response.
        presenter.view.onGraphicCodeVerified(phone, nationCode);
    }
}
