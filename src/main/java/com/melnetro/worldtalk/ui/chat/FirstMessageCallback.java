/*
 * After Rong returns a message, stores "chat" as true in shared preferences, appends the message
 * to the activity, then requests the Rong warning for the peer's talk id. Errors are ignored.
 */
package com.melnetro.worldtalk.ui.chat;

import com.luck.picture.lib.tools.SPUtils;
import com.melnetro.worldtalk.app.MyApp;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class FirstMessageCallback extends RongIMClient.ResultCallback<Message> {
    final ChatActivity activity;

    FirstMessageCallback(ChatActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(Message message) {
        SPUtils.getInstance().put("chat", true);
        activity.appendMessage(message);
        activity.insertRongWarning(MyApp.getInstance().getAccessToken(), activity.userInfo.getTalkId());
    }

    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
