/*
 * Handles the result of CirclePresenter.blockUser. On success it posts a CodeHolder carrying the
 * talk id to the default EventBus, and failures go only through ApiCallback's own onFailed.
 */
package com.melnetro.worldtalk.ui.circle;

import app.chat.event.CodeHolder;
import app.net.ApiCallback;

import org.greenrobot.eventbus.EventBus;

class DeleteMomentCallback extends ApiCallback<Void> {

    final CirclePresenter presenter;
    final String talkId;

    DeleteMomentCallback(CirclePresenter presenter, String talkId) {
        this.presenter = presenter;
        this.talkId = talkId;
    }

    @Override
    public void onSucceed(Void aVoid) {
        EventBus.getDefault().post(new CodeHolder(talkId));
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }
}
