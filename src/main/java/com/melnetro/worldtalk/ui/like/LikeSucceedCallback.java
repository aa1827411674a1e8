/*
 * Handles the result of a like request sent from LikeMeFragment. On success the row at the saved
 * position gets status 3 and is redrawn, and the match screen opens for that user. Failures go
 * only to the base ApiCallback handling.
 */
package com.melnetro.worldtalk.ui.like;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.ui.match.MatchSucceedActivity;

import app.net.ApiCallback;

/**
 * 喜欢用户请求回调
 */
class LikeSucceedCallback extends ApiCallback<JSONObject> {

    final LikeMeFragment fragment;

    final int position;

    LikeSucceedCallback(LikeMeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onFailed(int code, String error) {
        super.onFailed(code, error);
    }

    @Override
    public void onSucceed(JSONObject data) {
        fragment.adapter.getData().get(position).setStatus(3);
        fragment.adapter.notifyItemChanged(position);
        MatchSucceedActivity.launch(fragment.context, fragment.adapter.getData().get(position));
    }
}
