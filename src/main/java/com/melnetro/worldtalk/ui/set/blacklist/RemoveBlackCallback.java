/*
 * Completes a blacklist removal. On success it sends the unblock command for the talk id and, if
 * the view is still attached, removes that row; a failure gets only ApiCallback's own handling.
 */
package com.melnetro.worldtalk.ui.set.blacklist;

import app.net.ApiCallback;

class RemoveBlackCallback extends ApiCallback<Void> {
  final BlackListPresenter presenter;

  final String talkId;

  RemoveBlackCallback(BlackListPresenter presenter, String talkId) {
    super();
    this.presenter = presenter;
    this.talkId = talkId;
  }

  @Override
  public void onSucceed(Void o) {
    super.onSucceed(o);
    this.presenter.sendUnblockCommand(talkId);
    final BlackListPresenter prt = this.presenter;
    final String id = this.talkId;
    prt.ifViewAttached((BlackListContract.BlackListView p) -> {
      p.removeItem(id);
    });
  }
}
