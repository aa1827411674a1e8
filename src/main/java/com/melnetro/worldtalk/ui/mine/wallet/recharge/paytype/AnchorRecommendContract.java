/*
 * Pairs the anchor-loading action with the view that receives the resulting list;
 * AnchorRecommendPresenter implements the action side and drives View.showAnchors.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import com.melnetro.worldtalk.data.AnchorInfo;

import app.mvp.LoadableView;

import java.util.List;

public interface AnchorRecommendContract {

    interface AnchorRecommend {
        void loadAnchors();
    }

    interface View extends LoadableView {
        void showAnchors(List<AnchorInfo> anchors);
    }

}
