package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import e.b.a.e_2;

class CircleMomentsCallback extends ApiCallback<e_2> {

    final CircleListPresenter presenter;

    CircleMomentsCallback(CircleListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String message) {
        presenter.loadMoments(true, false);
    }

    /**
     * Success and failure both end in loadMoments(true, false). On success, moments and the next
     * page are stored first.
     */
    @Override
    public void onSucceed(e_2 response) {
        presenter.moments = ResponseUtil.getList(response, "dynamicStates", MomentInfo.class);
        presenter.recommendPage = ResponseUtil.getNextPage(response);
        presenter.loadMoments(true, false);
    }
}
