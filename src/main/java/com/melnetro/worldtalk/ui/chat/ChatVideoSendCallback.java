/*
 * Follows the send of a video message through RongIMClient's media callback. It logs when the
 * message is stored, when it is sent and when it is cancelled. Upload progress goes to
 * presenter.activity.updateMessageProgress.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import melnetro.basecode.util.Logger;

/*
 * 视频发送回调类，提供发送状态、成功、失败等回调事件监听接口。
 */
class ChatVideoSendCallback implements IRongCallback.ISendMediaMessageCallback {
    final ChatPresenter presenter;

    ChatVideoSendCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttached(Message message) {
        Logger.log(ChatPresenter.TAG, "视频消息存储成功");
    }

    @Override
    public void onProgress(Message message, int progress) {
        presenter.activity.updateMessageProgress(message, progress);
    }

    @Override
    public void onSuccess(Message message) {
        Logger.log(ChatPresenter.TAG, "视频消息发送成功");
        // Success and error both call postMessageEvent with false, so the message goes through the
        // same update path whatever the outcome.
        presenter.postMessageEvent(message, false);
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        presenter.logRongError(errorCode, "视频消息发送失败");
        presenter.postMessageEvent(message, false);
        // The error is logged and posted first, and only then passed to handleErrorCode for any
        // further reaction.
        presenter.handleErrorCode(errorCode);
    }

    @Override
    public void onCanceled(Message message) {
        Logger.log(ChatPresenter.TAG, "视频消息发送取消");
    }
}
