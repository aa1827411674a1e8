/*
 * Receives the result of the save-friend request and, after the base ApiCallback has handled it,
 * tells the attached view which talk ID was added.
 */
package com.melnetro.worldtalk.ui.friends.add;

import app.net.ApiCallback;

class AddFriendSubscriber extends ApiCallback<String> {
    final FriendPresenter presenter;
    final String           talkId;

    AddFriendSubscriber(FriendPresenter presenter, String talkId) {
        this.presenter = presenter;
        this.talkId = talkId;
    }

    @Override
    public void onSucceed(String data) {
        super.onSucceed(data);
        presenter.ifViewAttached(view -> view.showFriendAdded(talkId));
    }

}
