/*
 * Receives the reward-list API reply and forwards it to the view, if one is attached: errors
 * become showLoadError, and a parsed reply with a reward list becomes showRewardList. A reply
 * whose reward list is null is dropped without notifying the view, so the refresh state is left as
 * it was.
 */
package com.melnetro.worldtalk.ui.market.lucky.record;

import com.melnetro.worldtalk.data.UserGiftTaskRewardInfo;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class LuckyRecordObserver extends ApiCallback<JSONObject> {

    final LuckyRecordPresenter presenter;

    LuckyRecordObserver(LuckyRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.ifViewAttached(LuckyRecordContract.LuckyRecordView::showLoadError);
    }

    @Override
    public void onSucceed(JSONObject response) {
        super.onSucceed(response);
        if (response != null) {
            // fastjson maps the JSON object into UserGiftTaskRewardInfo by its fields.
            UserGiftTaskRewardInfo model = response.toJavaObject(UserGiftTaskRewardInfo.class);
            if (model.getRewardList() == null) {
                return;
            }
            presenter.ifViewAttached(view -> view.showRewardList(model));
        }
    }
}
