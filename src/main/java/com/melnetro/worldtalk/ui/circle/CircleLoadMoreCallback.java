/*
 * Handles one page of circle moments for the list presenter: it advances the page counters,
 * removes moments from blocked users, updates the paging cursors from the kept moments and hands
 * them to the view. On failure the view is told to show a refresh error, flagged by whether this
 * was a refresh. The presenter's page and cursor fields are shared state that each response moves
 * forward.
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

class CircleLoadMoreCallback extends ApiCallback<JSONObject> {

    final CircleListPresenter presenter;
    final boolean refresh;
    final boolean loadMore;

    CircleLoadMoreCallback(CircleListPresenter presenter, boolean refresh, boolean loadMore) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.loadMore = loadMore;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.view.showRefreshError(refresh);
    }

    @Override
    public void onSucceed(JSONObject response) {
        // With commentPage 2, currentPage becomes 2 and commentPage becomes 3, and the view below
        // gets 3.
        presenter.currentPage = presenter.commentPage;
        presenter.commentPage++;
        //移除黑名单的数据
        Set<String> set = ShieldManager.loadBlockedTalkIds();
        // Moments whose talk id is in the blocked set are left out of the list the view receives.
        List<MomentInfo> dynamicStates = ResponseUtil.getList(response, "dynamicStates", MomentInfo.class);
        List<MomentInfo> dynamicStatesList = new ArrayList<>();
        for (MomentInfo dynamicState : dynamicStates) {
            if (set.contains(dynamicState.getTalkId())) {
                continue;
            }
            dynamicStatesList.add(dynamicState);
        }
        // If every moment was filtered out, the cursor keeps its old value.
        if (dynamicStatesList.size() > 0) {
            presenter.commentCursor = dynamicStatesList.get(dynamicStatesList.size() - 1).getId();
        }
        // Liked flags are set from the presenter's copy of liked ids before the view sees the
        // list.
        CircleListPresenter.markLikedList(dynamicStatesList, presenter.likedIdsCopy);
        presenter.view.showMoments(dynamicStatesList, presenter.commentPage, refresh, loadMore, false, null);
        // The base cursor changes only on refresh, and only when the first kept moment has a
        // hot-dynamic value of 0.
        if (refresh && dynamicStatesList.size() > 0 && dynamicStatesList.get(0).getHotDynamic() == 0) {
            presenter.commentCursorBase = dynamicStatesList.get(0).getId();
        }
    }
}
