/*
 * Handles the talk type update. It hides the loading state on error or success. On success it
 * reports the requested talk id to the view, not a value read from the response.
 */
package com.melnetro.worldtalk.ui.set;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class TalkTypeSubscriber extends ApiCallback<JSONObject> {

    final SettingPresenter presenter;
    final int talkId;

    TalkTypeSubscriber(SettingPresenter presenter, int talkId){
        this.presenter = presenter;
        this.talkId = talkId;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.ifViewAttached(view -> view.hideLoading3());
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        presenter.ifViewAttached(view -> view.hideLoading3());
        presenter.ifViewAttached(view -> view.onTalkTypeChanged(talkId));
    }
}
