/*
 * Delivers the quick-chat search reply. The loading indicator is hidden first in both callbacks,
 * and then the view gets either the error code or a user list.
 */
package com.melnetro.worldtalk.ui.chat.grapChat;

import com.melnetro.worldtalk.data.IMUserInfo;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

class GrapChatUsersSubscriber extends ApiCallback<JSONObject> {

    final GrapChatPresenter presenter;

    GrapChatUsersSubscriber(GrapChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        presenter.ifViewAttached(GrapChatContract.GrapChatView::hideLoading3);
        presenter.ifViewAttached(view -> view.showError(code));
    }

    @Override
    public void onSucceed(JSONObject response) {
        presenter.ifViewAttached(GrapChatContract.GrapChatView::hideLoading3);
        // A null reply and a reply without a "users" array both produce an empty list, so
        // showUsers never receives null from here.
        if (response == null) {
            presenter.ifViewAttached(view -> view.showUsers(new ArrayList<>()));
        } else {
            JSONArray array = response.getJSONArray("users");
            if (array != null) {
                // fastjson converts each array element to an IMUserInfo.
                presenter.ifViewAttached(view -> view.showUsers(array.toJavaList(IMUserInfo.class)));
            } else {
                presenter.ifViewAttached(view -> view.showUsers(new ArrayList<>()));
            }
        }
    }
}
