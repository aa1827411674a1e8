/*
 * Subscriber for the feedback request: on success it runs the base handling, then calls
 * onSendSuccess only if a view is still attached.
 */
package com.melnetro.worldtalk.ui.set.feedback;

import app.net.ApiCallback;

class FeedbackSubscriber extends ApiCallback<Void> {
  final FeedbackPresenter presenter;

  FeedbackSubscriber(FeedbackPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSucceed(Void result) {
    super.onSucceed(result);
    presenter.ifViewAttached(FeedbackContract.FeedbackView::onSendSuccess);
  }
}
