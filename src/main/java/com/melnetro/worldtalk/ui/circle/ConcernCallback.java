/*
 * Completes CirclePresenter.toggleConcern and hides the loading state on success or failure. On
 * success it flips the moment's isConcern flag, so 0 becomes 1 and any other value becomes 0. It
 * then posts a MomentEventHolder carrying the moment to the default EventBus for its subscribers.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.data.MomentInfo;

import app.chat.event.MomentEventHolder;
import app.net.ApiCallback;

import org.greenrobot.eventbus.EventBus;

class ConcernCallback extends ApiCallback<Void> {

    final CirclePresenter presenter;
    final MomentInfo moment;

    ConcernCallback(CirclePresenter presenter, MomentInfo moment) {
        this.presenter = presenter;
        this.moment = moment;
    }

    @Override
    public void onSucceed(Void aVoid) {
        super.onSucceed(aVoid);
        presenter.view.hideLoading3();
        moment.setIsConcern(moment.getIsConcern() == 0 ? 1 : 0);
        EventBus.getDefault().post(new MomentEventHolder(moment, true));
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        presenter.view.hideLoading3();
    }
}
