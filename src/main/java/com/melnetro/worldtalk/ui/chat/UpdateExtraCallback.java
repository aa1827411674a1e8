package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import melnetro.basecode.util.Logger;

/**
 * Result of saving a message extra: it updates the in-memory message only when the store reports
 * success, then always publishes the message.
 */
class UpdateExtraCallback extends RongIMClient.ResultCallback<Boolean> {

    final ChatPresenter presenter;
    final Message message;
    final String extra;

    final boolean flag;

    UpdateExtraCallback(ChatPresenter chatPresenter, Message message, String extra, boolean isFlag) {
        this.presenter = chatPresenter;
        this.message = message;
        this.extra = extra;
        this.flag = isFlag;
    }


    @Override
    public void onSuccess(Boolean aBoolean) {
        Logger.debug(ChatPresenter.TAG, "修改Extra成功:" + aBoolean);
        // With false the saved extra is not copied, so the message keeps its previous extra.
        if (aBoolean) {
            message.setExtra(extra);
        }
        // The event is posted even when the result is false, so the UI refreshes either way.
        presenter.postMessageEvent(this.message, flag);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Logger.debug(ChatPresenter.TAG, "修改Extra错误码：" + errorCode);
        presenter.logRongError(errorCode, "更新本地翻译失败");
        // On error the message is published unchanged so the view does not wait for a result.
        presenter.postMessageEvent(this.message, flag);
    }
}
