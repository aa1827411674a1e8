package com.melnetro.worldtalk.app;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.retrofit.RespCode;

import app.chat.ChatUtil;
import app.chat.event.MessagePositionHolder;
import app.net.ApiCallback;

import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

/**
 * Settles a received gift message with the server. A result of 1 means the gift order is valid and
 * the message is posted at its list position; otherwise, or when the check fails, the local
 * message is deleted.
 */
class GiftOrderCallback extends ApiCallback<JSONObject> {
    final MessageReceiver receiver;
    final Message message;
    final int left;

    GiftOrderCallback(MessageReceiver receiver, Message message, int left) {
        this.receiver = receiver;
        this.message = message;
        this.left = left;
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        if (data != null && data.getIntValue("result") == 1) {
            EventBus.getDefault().post(new MessagePositionHolder(message, left));
        } else {
            ChatUtil.deleteMessage(message.getMessageId());
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        ChatUtil.deleteMessage(message.getMessageId());
        // Account problems (user missing, token invalid, banned) are not shown for a gift.
        if (code == RespCode.USER_NOT_FOUND || code == RespCode.TOKEN_INVALID || code == RespCode.ACCOUNT_BANNED) {
            return;
        }
        super.onFailed(code, msg);
    }
}
