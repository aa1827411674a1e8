/*
 * Reports the result of a RongIM message send from the chat reward screen. Success writes a log
 * line only. A blacklist rejection is forwarded on the default EventBus and then closes the page.
 */
package com.melnetro.worldtalk.ui.chat.reward;

import app.chat.event.ErrorCodeHolder;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

class ChatRewardActivityMessageCallback implements IRongCallback.ISendMessageCallback {
    final ChatRewardActivity activity;

    ChatRewardActivityMessageCallback(ChatRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttached(Message message) {

    }

    @Override
    public void onSuccess(Message message) {
        // Logging is the only effect of a successful send.
        Logger.log("ChatRewardActivity", "发送成功");
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        // Only the blacklist rejection triggers the event and the page close.
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            EventBus.getDefault().post(new ErrorCodeHolder(errorCode));
            activity.closePage();
        }
    }
}
