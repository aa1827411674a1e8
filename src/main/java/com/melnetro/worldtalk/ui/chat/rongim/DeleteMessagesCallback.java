/*
 * Result callback passed to the IM client's message deletion. Both its success and its error
 * handler are empty, so the outcome is not acted on.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import io.rong.imlib.RongIMClient;

class DeleteMessagesCallback extends RongIMClient.ResultCallback<Boolean> {

    final RongIMPresenter presenter;

    DeleteMessagesCallback(RongIMPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Boolean succeed) {

    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
