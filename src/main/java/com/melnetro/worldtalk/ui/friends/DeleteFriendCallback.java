/*
 * Reports a successful friend deletion to FriendsPresenter's attached view, using the talkId and
 * list position captured when the request was made; a failure gets only the base ApiCallback
 * handling.
 */
package com.melnetro.worldtalk.ui.friends;

import app.net.ApiCallback;

class DeleteFriendCallback extends ApiCallback<Void> {

    final FriendsPresenter presenter;
    final String talkId;
    final int position;

    DeleteFriendCallback(FriendsPresenter presenter, String talkId, int position) {
        this.presenter = presenter;
        this.talkId = talkId;
        this.position = position;
    }

    @Override
    public void onSucceed(Void new_result) {
        super.onSucceed(new_result);
        presenter.ifViewAttached(view -> view.onDeleteFriendSucceed(talkId, position));
    }
}
