/*
 * Handles the like-me count request for LikeListActivity. It stores the server total, marks the
 * like-me list as read when the total is above zero, then selects and shows the tab in tabIndex.
 */
package com.melnetro.worldtalk.ui.like;

import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

class LikeCountCallback extends ApiCallback<com.alibaba.fastjson.JSONObject> {
    final LikeListActivity activity;

    LikeCountCallback(LikeListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSucceed(com.alibaba.fastjson.JSONObject result) {
        // The response can arrive after the user has left, so a finishing activity gets no
        // updates.
        if (activity.isFinishing()) {
            return;
        }
        activity.likeMeCount = ResponseUtil.getTotal(result);
        if (activity.likeMeCount > 0) {
            activity.markLikeMeRead();
        }
        // Selecting the tab and then calling onTabSelected makes sure the fragment is shown even
        // if the tab was already selected; showTab ignores a repeat.
        activity.mTabLayout.getTabAt(activity.tabIndex).select();
        activity.onTabSelected(activity.mTabLayout.getTabAt(activity.tabIndex));
    }
}
