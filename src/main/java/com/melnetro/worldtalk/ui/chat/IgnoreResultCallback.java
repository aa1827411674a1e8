/*
 * Result callback that drops both outcomes of an IM client call; neither success nor error has any
 * effect.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;

class IgnoreResultCallback extends RongIMClient.ResultCallback<Boolean> {
    final ChatPresenter presenter;

    IgnoreResultCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
