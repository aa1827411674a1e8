/*
 * Completes blockUser. On success it posts a CodeHolder with the talk id on the default EventBus
 * without calling the base success handler. A failure goes only to the base handler.
 */
package com.melnetro.worldtalk.ui.circle;

import app.chat.event.CodeHolder;
import app.net.ApiCallback;

import org.greenrobot.eventbus.EventBus;

class RemoveTalkCallback extends ApiCallback<Void> {
    final CircleBasePresenter<?> presenter;
    final String talkId;

    RemoveTalkCallback(CircleBasePresenter<?> presenter, String talkId) {
        this.presenter = presenter;
        this.talkId = talkId;
    }

    @Override
    public void onSucceed(Void data) {
        EventBus.getDefault().post(new CodeHolder(talkId));
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
    }
}
