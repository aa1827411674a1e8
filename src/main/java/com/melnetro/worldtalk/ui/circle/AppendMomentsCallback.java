/*
 * Handles the response to a paged moments request from the presenter's loadMoreMoments. On success
 * it records the page just loaded as currentPage and the following one as nextPage, moves
 * momentCursor to the last received moment, marks liked moments and hands the list to the view. On
 * failure it reports a refresh error to the view.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class AppendMomentsCallback extends ApiCallback<JSONObject> {
    final CircleListPresenter presenter;
    final int page;
    final boolean refresh;
    final boolean showProgress;

    AppendMomentsCallback(CircleListPresenter presenter, int page, boolean refresh, boolean showProgress) {
        this.presenter = presenter;
        this.page = page;
        this.refresh = refresh;
        this.showProgress = showProgress;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.view.showRefreshError(refresh);
    }

    @Override
    public void onSucceed(JSONObject data) {
        // save cursor
        presenter.currentPage = page;
        presenter.nextPage = page + 1;

        int count = ResponseUtil.getTotal(data);
        List<MomentInfo> moments = new ArrayList<>();
        int size = 0;
        if (presenter.moments != null) {
            size = presenter.moments.size();
            // On a tab switch, the presenter's existing moments are placed in front of the new
            // page; otherwise only the newly received page is passed on.
            if (refresh) {
                moments.addAll(presenter.moments);
            }
        }
        List<MomentInfo> temp = ResponseUtil.getList(data, "dynamicStates", MomentInfo.class);
        // An empty page leaves momentCursor unchanged, so the next request sends the same cursor
        // again.
        if (temp.size() != 0) {
            presenter.momentCursor = temp.get(temp.size() - 1).getId();
        }
        moments.addAll(temp);

        CircleListPresenter.markLikedList(moments, presenter.likedIds);
        presenter.view.appendMoments(moments, ResponseUtil.getNextPage(data), refresh, showProgress, false);
    }
}
