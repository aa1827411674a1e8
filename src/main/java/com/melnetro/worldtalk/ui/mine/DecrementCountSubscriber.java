/*
 * When a super-love message request succeeds, the attached view is refreshed first and then its
 * step is set one below its current edit state.
 */
package com.melnetro.worldtalk.ui.mine;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class DecrementCountSubscriber extends ApiCallback<JSONObject> {

    final PersonalInfoPresenter presenter;

    DecrementCountSubscriber(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        presenter.ifViewAttached(PersonalInfoContract.PersonalInfoView::refreshView);
        presenter.ifViewAttached(v -> {
            // The new step comes from getEditState, so an edit state of 3 gives step 2.
            v.setStep(v.getEditState() - 1);
        });
    }
}
