package com.melnetro.worldtalk.ui.friends;

import app.net.ApiCallback;
import app.util.ImManager;

/**
 * Handles the deleteFriend request. On success it sends the IM delete command and remark update for
 * talkId, then calls showWarning.
 */
class DeleteFriendObserver extends ApiCallback<Void> {
    final FriendsPresenter presenter;
    final String talkId;
    DeleteFriendObserver(FriendsPresenter presenter, String talkId) {
        super();
        this.presenter = presenter;
        this.talkId = talkId;
    }

    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);
        ImManager.sendDeleteFriendCommand(talkId);
        ImManager.postUserRemark(talkId);
        presenter.ifViewAttached(presenterView -> presenterView.showWarning(talkId));
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // showTip receives the talk ID, not the error message.
        presenter.ifViewAttached(presenterView -> presenterView.showTip(talkId));
    }
}
