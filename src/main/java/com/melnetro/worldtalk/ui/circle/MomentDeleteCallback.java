/*
 * After a moment is deleted, runs ApiCallback's default success handling, then posts a
 * LongValueHolder carrying the moment id on the default EventBus for subscribers of that type.
 */
package com.melnetro.worldtalk.ui.circle;

import app.chat.event.LongValueHolder;
import app.net.ApiCallback;

import org.greenrobot.eventbus.EventBus;

class MomentDeleteCallback extends ApiCallback<Void> {

    final CirclePresenter presenter;
    final long momentId;

    MomentDeleteCallback(CirclePresenter presenter, long momentId) {
        super();
        this.presenter = presenter;
        this.momentId = momentId;
    }

    @Override
    public void onSucceed(Void aVoid) {
        super.onSucceed(aVoid);
        EventBus.getDefault().post(new LongValueHolder(momentId));
    }
}
