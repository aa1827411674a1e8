/*
 * Same send handling as ChatSendCallback, but the ChatPresenter is reached through the
 * RetransmitCallback's presenter field. Success and error both call onResume and then post the
 * message event. Error also logs the code and passes it to handleErrorCode. onAttached only logs.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import melnetro.basecode.util.Logger;

class PresenterSendCallback implements IRongCallback.ISendMessageCallback {
    final RetransmitCallback presenter;

    PresenterSendCallback(RetransmitCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttached(Message message) {
        Logger.d(ChatPresenter.TAG, "@消息本地保存成功");
    }

    @Override
    public void onSuccess(Message message) {
        presenter.presenter.onResume();
        presenter.presenter.postMessageEvent(message, true);
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        presenter.presenter.onResume();
        presenter.presenter.logRongError(errorCode, "@消息发送失败");
        presenter.presenter.postMessageEvent(message, true);
        presenter.presenter.handleErrorCode(errorCode);
    }
}
