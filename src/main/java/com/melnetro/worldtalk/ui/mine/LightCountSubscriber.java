/*
 * On a successful count request, writes the returned superLoveNum into the attached view as its
 * step; only the success callback is overridden here.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.data.LightCountInfo;

import app.net.ApiCallback;

class LightCountSubscriber extends ApiCallback<LightCountInfo> {

    final PersonalInfoPresenter presenter;

    LightCountSubscriber(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(LightCountInfo result) {
        super.onSucceed(result);
        presenter.ifViewAttached(v -> {
            v.setStep(result.superLoveNum);
        });
    }
}
