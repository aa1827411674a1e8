/*
 * Turns a JSON reply into a list of AnchorInfo and hands it to the presenter's view through
 * showAnchors. AnchorRecommendPresenter.loadAnchors creates one of these for each request.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import com.melnetro.worldtalk.data.AnchorInfo;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class AnchorRecommendCallback extends ApiCallback<JSONObject> {

    final AnchorRecommendPresenter presenter;

    AnchorRecommendCallback(AnchorRecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(JSONObject node) {
        super.onSucceed(node);
        // A null reply, or one without a "users" array, ends quietly with no view call.
        if (node == null) {
            return;
        }
        try {
            JSONArray users = node.getJSONArray("users");
            if (users == null) {
                return;
            }
            // fastjson maps each array element onto AnchorInfo; a mapping failure lands in the
            // catch below and is only printed.
            List<AnchorInfo> anchors = users.toJavaList(AnchorInfo.class);
            if (anchors != null) {
                presenter.ifViewAttached(view -> view.showAnchors(anchors));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
