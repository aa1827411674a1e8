/*
 * Handles a page of one user's moments from loadUserMoments. It updates the page counters, marks
 * liked moments and appends them to the view. Each view call is skipped when the view is null.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class ReloadMomentsCallback extends ApiCallback<JSONObject> {
    final CircleListPresenter presenter;
    final int page;
    final boolean refresh;
    final boolean showProgress;

    ReloadMomentsCallback(CircleListPresenter presenter, int page, boolean refresh, boolean showProgress) {
        this.presenter = presenter;
        this.page = page;
        this.refresh = refresh;
        this.showProgress = showProgress;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        if (presenter.view != null) {
            presenter.view.showRefreshError(refresh);
        }
    }

    @Override
    public void onSucceed(JSONObject data) {
        // currentPage takes the nextPage value held before this response, and then nextPage
        // becomes the loaded page plus one. For example, loading page 2 with nextPage 2 gives
        // current 2 and next 3.
        presenter.currentPage = presenter.nextPage;
        presenter.nextPage = page + 1;
        ResponseUtil.getTotal(data);
        List<MomentInfo> moments = ResponseUtil.getList(data, "dynamicStates", MomentInfo.class);
        CircleListPresenter.markLikedList(moments, presenter.likedIds);
        if (presenter.view != null) {
            presenter.view.appendMoments(moments, ResponseUtil.getNextPage(data), refresh, showProgress, false);
        }
    }
}
