/*
 * Receives the send result of the unblock command message from BlackListPresenter; the attach and
 * success callbacks take no action.
 */
package com.melnetro.worldtalk.ui.set.blacklist;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class BlackMessageCallback implements IRongCallback.ISendMessageCallback {
  final BlackListPresenter presenter;

  BlackMessageCallback(BlackListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError(Message message, RongIMClient.ErrorCode err) {
    // A blacklist rejection is not handled any further
    if (err == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) ;
  }

  @Override
  public void onAttached(Message message) {

  }

  @Override
  public void onSuccess(Message message) {
  }
}
