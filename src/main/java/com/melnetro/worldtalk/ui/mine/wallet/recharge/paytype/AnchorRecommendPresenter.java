/*
 * Starts the anchor request through CircleModel and registers the returned disposable with the
 * base presenter. The reply comes back through AnchorRecommendCallback, which calls showAnchors on
 * the view.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.ui.circle.CircleModel;

import app.mvp.BaseMvpPresenter;

public class AnchorRecommendPresenter extends BaseMvpPresenter<AnchorRecommendContract.View> implements AnchorRecommendContract.AnchorRecommend {

    private CircleModel circleApi = new CircleModel();

    public AnchorRecommendPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void loadAnchors() {
        addDisposable(circleApi.fetchMomentDetail(2, 0L, new AnchorRecommendCallback(this)));
    }
}
