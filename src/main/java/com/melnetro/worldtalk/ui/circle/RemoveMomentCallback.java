/*
 * After removeMoment succeeds, posts a LongValueHolder with the deleted moment's id on the default
 * EventBus. Failures are left to the base ApiCallback handling.
 */
package com.melnetro.worldtalk.ui.circle;

import app.chat.event.LongValueHolder;
import app.net.ApiCallback;

import org.greenrobot.eventbus.EventBus;

class RemoveMomentCallback extends ApiCallback<Void> {
    final CircleListPresenter presenter;
    final Long momentId;

    RemoveMomentCallback(CircleListPresenter presenter, Long momentId) {
        this.presenter = presenter;
        this.momentId = momentId;
    }

    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);
        EventBus.getDefault().post(new LongValueHolder(momentId));
    }
}
