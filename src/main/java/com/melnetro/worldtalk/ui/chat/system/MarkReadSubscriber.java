/*
 * After the server accepts a read update, tells an attached view to mark the message with the
 * stored id as read; errors stay with ApiCallback.
 */
package com.melnetro.worldtalk.ui.chat.system;

import app.net.ApiCallback;

/**
 * Class MarkReadSubscriber
 *
 */
class MarkReadSubscriber extends ApiCallback<Void> {
    final SystemMessagePresenter presenter;
    final Long id;

    MarkReadSubscriber(SystemMessagePresenter presenter, Long id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);
        presenter.ifViewAttached(v -> v.markMessageRead(id));
    }
}
