/*
 * Handles a page of the follow feed requested by loadMoments. It records the page, drops moments
 * whose talk id is in ShieldManager's blocked set and moves followCursor. It then marks liked
 * moments and appends the rest to the view. A failure reports a refresh error using the same
 * refresh flag.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.apollo.ShieldManager;
import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class NextMomentsCallback extends ApiCallback<JSONObject> {
    final CircleListPresenter presenter;
    final int page;
    final boolean refresh;
    final boolean showProgress;

    NextMomentsCallback(CircleListPresenter presenter, int page, boolean refresh, boolean showProgress) {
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
        // currentPage becomes the page just loaded and nextPage the one after; e.g. page 3 gives
        // current 3 and next 4.
        presenter.nextPage = page + 1;

        int count = ResponseUtil.getTotal(data);
        List<MomentInfo> moments = ResponseUtil.getList(data, "dynamicStates", MomentInfo.class);
        List<MomentInfo> momentsFinal = new ArrayList<>();

        // The blocked ids are loaded again on each response, so a block added since the previous
        // page applies to this one.
        Set<String> cacheIds = ShieldManager.loadBlockedTalkIds();
        for (MomentInfo moment : moments) {
            if (cacheIds.contains(moment.getTalkId())) {
                continue;
            }
            momentsFinal.add(moment);
        }

        // followCursor follows the last moment of the page, blocked or not, so the next request
        // starts after every moment already received.
        if (moments.size() != 0) {
            presenter.followCursor = moments.get(moments.size() - 1).getId();
        }

        CircleListPresenter.markLikedList(momentsFinal, presenter.likedIds);
        // The next-page value given to the view comes from the response, not from
        // presenter.nextPage.
        presenter.view.appendMoments(momentsFinal, ResponseUtil.getNextPage(data), refresh, showProgress, false);
    }
}
