package com.melnetro.worldtalk.ui.chat;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

/**
 * Sets the blockedByMe flag on success and, on most failures, tells the activity the blocked state is
 * cleared.
 */
class ChatStateCallback extends ApiCallback<JSONObject> {
    final ChatPresenter chat;

    ChatStateCallback(ChatPresenter chat) {
        this.chat = chat;
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        // The flag is set even when the activity is already finishing.
        chat.blockedByMe = true;
        if (chat.activity != null && !chat.activity.isFinishing()) {
            chat.activity.onBlockedByMe();
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        // Codes 11, 99 and 9 skip both the base handling and the activity callback.
        if (11 == code ||
                99 == code ||
                9 == code)
            return;
        super.onFailed(code, msg);
        if (chat.activity != null && !chat.activity.isFinishing()) {
            chat.activity.onBlockedStateCleared();
        }
    }
}
