/*
 * Completes the two-step add-friend flow started by QueryAddPresenter: a delivered check message
 * triggers the real save request, while a blacklist rejection is shown to the user instead.
 */
package com.melnetro.worldtalk.ui.friends.add;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class BlacklistCheckCallback implements IRongCallback.ISendMessageCallback {
    final QueryAddPresenter presenter;
    final String            userId;
    final String            talkId;

    BlacklistCheckCallback(QueryAddPresenter presenter, String userId, String talkId) {
        this.presenter = presenter;
        this.userId = userId;
        this.talkId = talkId;
    }

    @Override
    public void onAttached(Message message) {

    }

    @Override
    public void onSuccess(Message message) {
        // Only a successful send reaches the server save; the value held in userId is forwarded as
        // the first argument of addFriend.
        presenter.friendPresenter.addFriend(userId, talkId);
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode e) {
        // Errors other than a blacklist rejection are dropped, so the view gets no feedback for
        // them.
        if (e == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            presenter.ifViewAttached(QueryContract.QUeryView::showBlacklistError);
        }
    }

}
