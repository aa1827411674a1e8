package com.melnetro.worldtalk.ui.set.phone;

import com.melnetro.worldtalk.data.LoginUser;

import app.net.ApiCallback;
import lib.json.JsonNode;

/**
 * Result handler for a phone update. On success the view is shown the phone of the user that was
 * submitted, because the response body is never read.
 */
class ReplacePhoneSubscriber extends ApiCallback<JsonNode> {
    final LoginUser user;
    final ReplacePhonePresenter presenter;

    ReplacePhoneSubscriber(ReplacePhonePresenter presenter, LoginUser user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public void onSucceed(JsonNode data) {
        super.onSucceed(data);
        presenter.withView(view -> view.showPhone(user.getPhone()));
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
    }
}
