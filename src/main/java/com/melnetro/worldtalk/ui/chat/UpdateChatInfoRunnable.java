/*
 * When run, passes the activity's current messages list and the IMUserInfo captured at
 * construction to ChatUtil.deleteLockMessage.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.IMUserInfo;

import app.chat.ChatUtil;

class UpdateChatInfoRunnable implements Runnable {

    final ChatActivity activity;
    final IMUserInfo info;

    UpdateChatInfoRunnable(ChatActivity activity, IMUserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        ChatUtil.deleteLockMessage(activity.messages,info);
    }
}
