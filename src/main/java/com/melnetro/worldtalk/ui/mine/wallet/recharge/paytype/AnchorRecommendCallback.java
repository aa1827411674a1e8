package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import com.melnetro.worldtalk.data.AnchorInfo;

import app.net.ApiCallback;
import e.b.a.b_2;
import e.b.a.e_2;

import java.util.List;

/**
 * Reads the "users" array from the response node and passes the parsed anchors to the view.
 */
class AnchorRecommendCallback extends ApiCallback<e_2> {

    final AnchorRecommendPresenter presenter;

    AnchorRecommendCallback(AnchorRecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(e_2 node) {
        super.onSucceed(node);
        // A null node, a missing "users" entry or a null parse result ends quietly, with no call
        // to the view.
        if (node == null) {
            return;
        }
        try {
            b_2 users = node.s("users");
            if (users == null) {
                return;
            }
            List<AnchorInfo> anchors = users.b(AnchorInfo.class);
            if (anchors != null) {
                presenter.onView(view -> view.showAnchors(anchors));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
