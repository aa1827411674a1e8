/*
 * Handles a page of the feed loaded by handleResult. It records the page, removes moments from
 * blocked talk ids, moves refreshCursor and marks likes. It then shows the moments together with
 * the presenter's recommended users. On a refresh it also records a hot-dynamic id for the next
 * refresh.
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

class RefreshMomentsCallback extends ApiCallback<JSONObject> {
    final CircleListPresenter presenter;
    final int page;
    final boolean refresh;
    final boolean showProgress;

    RefreshMomentsCallback(CircleListPresenter presenter, int page, boolean refresh, boolean showProgress) {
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
        presenter.currentPage = page;
        presenter.nextPage = this.page + 1;

        Set<String> cacheIds = ShieldManager.loadBlockedTalkIds();
        List<MomentInfo> moments = ResponseUtil.getList(data, "dynamicStates", MomentInfo.class);
        List<MomentInfo> momentsFinal = new ArrayList<>();
        for (MomentInfo moment : moments) {
            if (cacheIds.contains(moment.getTalkId())) {
                continue;
            }
            momentsFinal.add(moment);
        }

        // Unlike the follow feed, this cursor follows the last moment kept after filtering, so it
        // stays put when every moment is blocked.
        if (momentsFinal.size() > 0) {
            presenter.refreshCursor = momentsFinal.get(momentsFinal.size() - 1).getId();
        }
        CircleListPresenter.markLikedList(momentsFinal, presenter.likedIds);
        // presenter.nextPage, just set to page + 1, is passed as the next page instead of a value
        // read from the response.
        presenter.view.showMoments(momentsFinal, presenter.nextPage, refresh, showProgress, false,
                presenter.recommendUsers);
        // This runs after the view has the list. handleResult copies hotDynamicId into
        // refreshCursor on the next refresh.
        if (refresh && momentsFinal.size() > 0 && momentsFinal.get(0).getHotDynamic() == 0) {
            presenter.hotDynamicId = momentsFinal.get(0).getId();
        }
    }
}
