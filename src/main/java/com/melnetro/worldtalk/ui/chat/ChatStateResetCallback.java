/*
 * On success it clears both blacklisted and blockedByMe on the presenter, then calls
 * onFriendRemoved if the activity is still alive. Failure codes 11, 99 and 9 return before the
 * base handling runs; other codes go to super.onFailed.
 */
package com.melnetro.worldtalk.ui.chat;

import app.net.ApiCallback;

class ChatStateResetCallback extends ApiCallback<Void> {
    final ChatPresenter chat;

    ChatStateResetCallback(ChatPresenter chat) {
        this.chat = chat;
    }

    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);
        chat.blacklisted = false;
        chat.blockedByMe = false;
        if (chat.activity != null && !chat.activity.isFinishing()) {
            chat.activity.onFriendRemoved();
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        if (11 == code ||
                99 == code ||
                9 == code)
            return;
        super.onFailed(code, msg);
    }
}
