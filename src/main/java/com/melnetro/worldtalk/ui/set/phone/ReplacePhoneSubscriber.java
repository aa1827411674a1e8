/*
 * Handles the phone-change response. On success it shows the submitted user's phone on the
 * presenter's view if one is attached; a failure goes only to ApiCallback's own handling.
 */
package com.melnetro.worldtalk.ui.set.phone;

import com.melnetro.worldtalk.data.LoginUser;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class ReplacePhoneSubscriber extends ApiCallback<JSONObject> {
    final LoginUser user;
    final ReplacePhonePresenter presenter;

    ReplacePhoneSubscriber(ReplacePhonePresenter presenter, LoginUser user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        // The number shown comes from the user sent with the request, not from the response data.
        presenter.ifViewAttached(view -> view.showPhone(user.getPhone()));
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
    }
}
