/*
 * Handles one page response of the message list: it passes the parsed items and the next page to
 * the view, then advances the presenter's page counter.
 */
package com.melnetro.worldtalk.ui.circleMsg;

import com.melnetro.worldtalk.data.CircleMessageInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class CircleMsgListCallback extends ApiCallback<JSONObject> {

    final CircleMsgPresenter presenter;

    final boolean refresh;

    final int type;

    CircleMsgListCallback(CircleMsgPresenter presenter, boolean refresh, int type) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.type = type;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        presenter.ifViewAttached(view -> view.setLoadingState(refresh));
    }

    @Override
    public void onSucceed(JSONObject response) {
        super.onSucceed(response);
        List<CircleMessageInfo> list = ResponseUtil.getList(response, "infos", CircleMessageInfo.class);
        // The next page comes from the response, yet presenter.page is still raised by one, e.g. 1
        // becomes 2, even on refresh and even when no view is attached.
        int nextPage = ResponseUtil.getNextPage(response);

        presenter.ifViewAttached(view -> view.showMessages(list, nextPage, refresh,type));
        presenter.page = presenter.page + 1;
    }

}
