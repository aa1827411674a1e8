/*
 * Handles the message-list response: on success it hands the messages to an attached view with a
 * page size of 20, matching the presenter's PAGE_SIZE, and on error it calls showLoadError2.
 */
package com.melnetro.worldtalk.ui.chat.system;

import com.melnetro.worldtalk.data.SystemMessageWrapInfo;

import app.net.ApiCallback;

/**
 * Class LoadMessagesSubscriber
 *
 */
class LoadMessagesSubscriber extends ApiCallback<SystemMessageWrapInfo> {
    final SystemMessagePresenter presenter;

    LoadMessagesSubscriber(SystemMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(SystemMessageWrapInfo data) {
        super.onSucceed(data);
        presenter.ifViewAttached(v -> v.showMessages(data.messages, 20));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.ifViewAttached(SystemMessageContract.SystemMessageView::showLoadError2);
    }
}
