/*
 * Receives a page of match users. It queues and shows the users, stores the next-page cursors and
 * page index on the presenter, and sets canLoad back to true on both success and failure so
 * another page can be requested.
 */
package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.data.MatchUserInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class MatchUsersObserver extends ApiCallback<JSONObject> {
    final MatchPresenter presenter;

    MatchUsersObserver(MatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String error) {
        super.onFailed(code, error);
        // canLoad is restored even on failure, so loading can be tried again.
        presenter.canLoad = true;
        presenter.view.setUnreadCount(presenter.pageIndex);
    }

    @Override
    public void onSucceed(JSONObject data) {
        List<MatchUserInfo> list = ResponseUtil.getList(data, "users", MatchUserInfo.class);
        // An empty page only hides the loading indicator and adds nothing to matchQueue.
        if (!list.isEmpty()) {
            presenter.matchQueue.addAll(list);
            presenter.view.showUsers(list);
        } else {
            presenter.view.hideLoading();
        }
        // Cursors are stored even when the page is empty. fastjson's getLongValue returns 0 for a
        // missing key.
        presenter.lastCursorId = data.getLongValue("nextAnchorStatisticalWeight");
        presenter.lastCursorTime = data.getLongValue("nextStatisticalWeight");
        presenter.pageIndex = ResponseUtil.getNextPage(data);
        // canLoad is set last, after every cursor field is updated.
        presenter.canLoad = true;
    }
}
