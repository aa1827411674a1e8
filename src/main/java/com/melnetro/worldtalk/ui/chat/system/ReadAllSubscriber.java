/*
 * Once the read-all request succeeds, notifies an attached view through showAllRead; there is no
 * error override, so failures go only to ApiCallback.
 */
package com.melnetro.worldtalk.ui.chat.system;

import app.net.ApiCallback;

/**
 * Class ReadAllSubscriber
 *
 */
class ReadAllSubscriber extends ApiCallback<Void> {
    final SystemMessagePresenter presenter;

    ReadAllSubscriber(SystemMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);
        presenter.ifViewAttached(SystemMessageContract.SystemMessageView::showAllRead);
    }
}
