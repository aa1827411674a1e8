/*
 * Handles a page of people who liked the user: the list under "users" is handed to the view with
 * the refresh flag, and an error shows the empty state.
 */
package com.melnetro.worldtalk.ui.chat.rongim.likeme;

import com.melnetro.worldtalk.data.VisitorUserInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

class LoadPersonsCallback extends ApiCallback<JSONObject> {

    final LikeMePresenter presenter;
    final boolean refresh;

    LoadPersonsCallback(LikeMePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.ifViewAttached(LikeMeContract.LikeMeView::showEmptyState);
    }

    @Override
    public void onSucceed(JSONObject response) {
        super.onSucceed(response);
        List<VisitorUserInfo> users = ResponseUtil.getList(response, "users", VisitorUserInfo.class);
        // The cursor moves to the last user's createTime so the next load continues from there; an
        // empty page leaves it unchanged.
        if (users.size() > 0) {
            presenter.lastCreateTime = users.get(users.size() - 1).getCreateTime();
        }
        presenter.ifViewAttached(view -> view.showPersons(users, refresh));
    }
}
