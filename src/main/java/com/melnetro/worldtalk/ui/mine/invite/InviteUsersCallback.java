/*
 * Forwards the invited-users response to the presenter's view only while one is attached: a
 * success passes the users and the server total, and an error calls onLoadFailed.
 */
package com.melnetro.worldtalk.ui.mine.invite;

import com.melnetro.worldtalk.data.InviteUserWrapInfo;

import app.net.ApiCallback;

class InviteUsersCallback extends ApiCallback<InviteUserWrapInfo> {
  final InviteFriendsPresenter presenter;
  InviteUsersCallback(InviteFriendsPresenter presenter) {
    this.presenter = presenter;
  }
  @Override
  public void onSucceed(InviteUserWrapInfo inviteUserWrapInfo) {
    super.onSucceed(inviteUserWrapInfo);
    // The limit 20 is a literal here and has to be kept equal to PAGE_SIZE in the presenter by
    // hand.
    presenter.ifViewAttached(view -> view.onInviteListLoaded(inviteUserWrapInfo.users, 20, inviteUserWrapInfo.total));
  }

  @Override
  public void onError(Throwable throwable) {
    super.onError(throwable);
    presenter.ifViewAttached(InviteFriendsContract.InviteFriendsView::onLoadFailed);
  }
}
