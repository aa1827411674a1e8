/*
 * Receives the result of sending a CHECK_BLACKLIST command through RongIMClient before a friend is
 * added. A send rejected with REJECTED_BY_BLACKLIST shows the blacklist error on the attached
 * view, and any other error is ignored. A success goes on to conversationPresenter.addFriend with
 * the stored conversation id and target id.
 */
package com.melnetro.worldtalk.ui.friends;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class CheckBlacklistCallback implements IRongCallback.ISendMessageCallback {

    final MyFriendAndSearchPresenter presenter;
    final String conversationId;
    final String targetId;

    @Override
    public void onAttached(Message msg) {
    }

    CheckBlacklistCallback(MyFriendAndSearchPresenter presenter, String conversationId, String targetId) {
        this.presenter = presenter;
        this.conversationId = conversationId;
        this.targetId = targetId;
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            presenter.ifViewAttached(view -> view.showBlacklistError());
        }
    }

    @Override
    public void onSuccess(Message message) {
        // Only a successful send reaches addFriend, so a failed check never adds the friend.
        presenter.conversationPresenter.addFriend(conversationId, targetId);
    }
}
