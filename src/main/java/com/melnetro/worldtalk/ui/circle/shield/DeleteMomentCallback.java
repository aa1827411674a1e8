/*
 * Runs after deleteMoment succeeds. It broadcasts the moment id in a LongValueHolder on EventBus
 * and marks the view unshielded.
 */
package com.melnetro.worldtalk.ui.circle.shield;

import com.melnetro.worldtalk.data.MomentInfo;

import app.chat.event.LongValueHolder;
import app.net.ApiCallback;

import org.greenrobot.eventbus.EventBus;

class DeleteMomentCallback extends ApiCallback<Void> {

    final MomentShieldPresenter presenter;
    final MomentInfo moment;

    DeleteMomentCallback(MomentShieldPresenter presenter, MomentInfo moment) {
        this.presenter = presenter;
        this.moment = moment;
    }

    @Override
    public void onSucceed(Void aVoid) {
        super.onSucceed(aVoid);
        // The event is posted before the view check, so subscribers learn of the deletion even
        // when no view is attached.
        EventBus.getDefault().post(new LongValueHolder(moment.getId()));
        presenter.ifViewAttached(view -> view.setShielded(false));
    }

}
