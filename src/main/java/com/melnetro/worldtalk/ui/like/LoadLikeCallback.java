/*
 * Applies one page of the liked-me list to LikeMeFragment, holding the page number it was created
 * for.
 */
package com.melnetro.worldtalk.ui.like;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

import java.util.List;

class LoadLikeCallback extends ApiCallback<JSONObject> {

    final LikeMeFragment fragment;

    final int page;

    LoadLikeCallback(LikeMeFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onFailed(int code, String error) {
        super.onFailed(code, error);
        // A first-page failure passes true to setLoadMoreOnly and shows the error state; a later
        // page passes false and keeps the list.
        boolean isFirstPage = page == 1;
        fragment.refreshLayout.setLoadMoreOnly(isFirstPage);
        if (isFirstPage) {
            fragment.emptyStateHelper.showError();
        }
    }

    @Override
    public void onSucceed(JSONObject data) {
        List<UserInfo> users = ResponseUtil.getList(data, "users", UserInfo.class);
        // currentPage moves one ahead, so loading page 2 makes the next load more request page 3.
        fragment.currentPage = page + 1;
        int total = ResponseUtil.getTotal(data);
        // The size is read before setItems, so finishRefreshWithNotify gets the count from before
        // this page along with the response's total.
        int currentDataSize = fragment.adapter.getDataSize();
        boolean isFirstPage = page == 1;

        if(isFirstPage && users.size()==0){
            fragment.showEmptyView();
        }

        fragment.adapter.setItems(users, isFirstPage);
        fragment.refreshLayout.finishRefreshWithNotify(currentDataSize, total, isFirstPage);
    }
}
