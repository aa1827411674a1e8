package com.melnetro.worldtalk.ui.like;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

import java.util.List;

class LikeListRequestCallback extends ApiCallback<com.alibaba.fastjson.JSONObject> {
    final ILikeListFragment fragment;
    final int pageType;

    LikeListRequestCallback(ILikeListFragment fragment, int pageType) {
        super();
        this.fragment = fragment;
        this.pageType = pageType;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        boolean isFirstPage = pageType == 1;
        fragment.statusHelper.showError();
        fragment.swipeLayout.setLoadMoreOnly(isFirstPage);
    }

    @Override
    public void onSucceed(com.alibaba.fastjson.JSONObject result) {
        List<UserInfo> list = ResponseUtil.getList(result, "users", UserInfo.class);
        // Set even when the page is empty; after page 2 loads, the next load-more asks for page 3.
        fragment.nextPage = pageType + 1;
        int total = ResponseUtil.getTotal(result);
        // Read before setItems changes it, then passed with the server total to
        // finishRefreshWithNotify.
        int oldDataSize = fragment.adapter.getDataSize();
        boolean isFirstPage = (pageType == 1);
        if (isFirstPage) {
            if (list.size() == 0) {
                fragment.showEmptyView();
            }
        }
        fragment.adapter.setItems(list, isFirstPage);
        fragment.swipeLayout.finishRefreshWithNotify(oldDataSize, total, isFirstPage);
    }
}
