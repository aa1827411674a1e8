/*
 * Saves the fetched moment list and next recommendation page on the presenter, then starts a
 * refreshing loadMoments; on failure it skips storing but still starts the same load.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class CircleMomentsCallback extends ApiCallback<JSONObject> {

    final CircleListPresenter presenter;

    CircleMomentsCallback(CircleListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String message) {
        // The list load still runs, so a failed request leaves the presenter's earlier moments in
        // place.
        presenter.loadMoments(true, false);
    }

    @Override
    public void onSucceed(JSONObject response) {
        presenter.moments = ResponseUtil.getList(response, "dynamicStates", MomentInfo.class);
        presenter.recommendPage = ResponseUtil.getNextPage(response);
        presenter.loadMoments(true, false);
    }
}
