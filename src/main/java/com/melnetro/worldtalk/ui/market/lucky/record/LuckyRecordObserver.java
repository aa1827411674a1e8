package com.melnetro.worldtalk.ui.market.lucky.record;

import com.melnetro.worldtalk.data.UserGiftTaskRewardInfo;

import app.net.ApiCallback;
import e.b.a.e_2;

/**
 * Turns a response into a reward page for the presenter's view, or into an error state on failure.
 */
class LuckyRecordObserver extends ApiCallback<e_2> {

    final LuckyRecordPresenter presenter;

    LuckyRecordObserver(LuckyRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.withView(LuckyRecordContract.LuckyRecordView::showLoadError);
    }

    @Override
    public void onSucceed(e_2 response) {
        super.onSucceed(response);
        // A null response, or a model without a reward list, returns without notifying the view.
        if (response != null) {
            UserGiftTaskRewardInfo model = response.a(UserGiftTaskRewardInfo.class);
            if (model.getRewardList() == null) {
                return;
            }
            presenter.withView(view -> view.showRewardList(model));
        }
    }
}
